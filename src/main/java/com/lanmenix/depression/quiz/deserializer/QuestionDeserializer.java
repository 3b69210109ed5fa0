/*
 * Builds a Question from one JSON object with Gson, copying five required fields and setting both
 * answer state fields to -1.
 */
package com.lanmenix.depression.quiz.deserializer;

import com.lanmenix.depression.quiz.model.Question;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class QuestionDeserializer implements JsonDeserializer<Question> {
    @Override
    public Question deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException{
        JsonObject jobject = json.getAsJsonObject();
        Question objQuestion = new Question();
        // A missing key makes get return null, so the chained getAs call throws; a value of the
        // wrong type also throws, which stops the whole parse.
        objQuestion.question_id = jobject.get("question_id").getAsString();
        objQuestion.s_id = jobject.get("s_id").getAsString();
        objQuestion.keyed = jobject.get("keyed").getAsBoolean();
        objQuestion.text = jobject.get("text").getAsString();
        objQuestion.answer_count = jobject.get("answer_count").getAsInt();
        // answer and score never come from JSON; every freshly parsed Question starts with both at
        // -1.
        objQuestion.answer = -1;
        objQuestion.score = -1;
        return objQuestion;
    }
}
