/*
 * Builds a Scale from one JSON object with Gson: copies the question_list array into a String
 * array in its original order, then fills the scale's id, title, name and declared question count.
 */
package com.lanmenix.depression.quiz.deserializer;

import com.lanmenix.depression.quiz.model.Scale;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ScaleDeserializer implements JsonDeserializer<Scale> {
    @Override
    public Scale deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jobject = json.getAsJsonObject();
        // Each array element must be a JSON primitive to convert with getAsString; an empty array
        // yields a zero-length questions array.
        JsonArray array = jobject.get("question_list").getAsJsonArray();
        int arrayLen = array.size();
        String[] questionList = new String[arrayLen];
        for (int i = 0; i < arrayLen; i++) {
            questionList[i] = array.get(i).getAsString();
        }
        Scale objScale = new Scale();
        objScale.scale_id = jobject.get("scale_id").getAsString();
        objScale.trait_title = jobject.get("trait_title").getAsString();
        objScale.scale_name = jobject.get("scale_name").getAsString();
        // The declared count is read as given and is not checked against questionList.length, so
        // the two can disagree.
        objScale.scale_question_count = jobject.get("scale_question_count").getAsInt();
        objScale.questions = questionList;
        return objScale;
    }
}
