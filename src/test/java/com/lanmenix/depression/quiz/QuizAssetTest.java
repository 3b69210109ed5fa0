package com.lanmenix.depression.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lanmenix.depression.quiz.deserializer.TestDeserializer;
import com.lanmenix.depression.quiz.model.Quiz;
import com.lanmenix.depression.utilities.JsonConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The packaged quiz asset reaches the app through its own reader and deserializer. */
@RunWith(RobolectricTestRunner.class)
public class QuizAssetTest {

    @Test
    public void testsAssetDeserializesIntoQuizzesWithThePhq9() {
        Context context = RuntimeEnvironment.getApplication();
        String json = JsonConverter.loadJSONFromAsset("tests", context);
        List<Quiz> quizzes = new GsonBuilder()
                .registerTypeAdapter(Quiz.class, new TestDeserializer()).create()
                .fromJson(JsonParser.parseString(json).getAsJsonObject().get("tests"),
                        new TypeToken<List<Quiz>>() {}.getType());

        Quiz phq = quizzes.stream().filter(q -> q.id.equals("43")).findFirst().get();
        assertEquals(1, phq.scales.length);
        assertEquals("300", phq.scales[0]);
        assertEquals(9, phq.question_count);
        assertTrue(quizzes.size() >= 13);
    }
}
