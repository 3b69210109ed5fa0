/*
 * Builds a Quiz from one JSON object with Gson, copying the scales array into a String array in
 * order and reading id, name, info and the two counts.
 */
package com.lanmenix.depression.quiz.deserializer;

import com.lanmenix.depression.quiz.model.Quiz;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class TestDeserializer implements JsonDeserializer<Quiz> {
    @Override
    public Quiz deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jobject = json.getAsJsonObject();
        JsonArray array = jobject.get("scales").getAsJsonArray();
        int arrayLen = array.size();
        String[] scalesList = new String[arrayLen];
        for (int i = 0; i < arrayLen; i++) {
            // Each element must be a JSON primitive; an empty scales array gives a zero-length
            // array rather than null.
            scalesList[i] = array.get(i).getAsString();
        }
        Quiz objQuiz = new Quiz();
        objQuiz.id = jobject.get("id").getAsString();
        // The JSON key is name, but the value lands in test_name.
        objQuiz.test_name = jobject.get("name").getAsString();
        objQuiz.scales = scalesList;
        objQuiz.info = jobject.get("info").getAsString();
        // Both counts are taken from JSON as given and are not derived from scalesList.length, so
        // scale_count can differ from the actual number of scales.
        objQuiz.question_count = jobject.get("question_count").getAsInt();
        objQuiz.scale_count = jobject.get("scale_count").getAsInt();

        return objQuiz;
    }
}
