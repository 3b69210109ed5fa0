/*
 * Builds a Result from one JSON object with Gson. Eleven keys are required and read
 * unconditionally. The optional article, app and text keys are copied only when present, and score
 * is set to -1 rather than read from the input.
 */
package com.lanmenix.depression.quiz.deserializer;

import com.lanmenix.depression.quiz.model.Result;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ResultsDeserializer implements JsonDeserializer<Result> {
    @Override
    public Result deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jobject = json.getAsJsonObject();
        Result objResults = new Result();
        // A missing required key makes get return null, so the chained getAs call throws and the
        // whole Result fails to parse.
        objResults.id = jobject.get("id").getAsString();
        objResults.scale_id = jobject.get("scale_id").getAsString();
        objResults.description = jobject.get("description").getAsString();
        objResults.high_text = jobject.get("high_text").getAsString();
        objResults.low_text = jobject.get("low_text").getAsString();
        objResults.average_text = jobject.get("average_text").getAsString();
        objResults.score_low = jobject.get("score_low").getAsInt();
        objResults.score_high = jobject.get("score_high").getAsInt();
        objResults.scale_name = jobject.get("scale_name").getAsString();
        objResults.trait_title = jobject.get("trait_title").getAsString();
        objResults.question_count = jobject.get("question_count").getAsInt();
        // Each optional field keeps the value Result's constructor gave it when its key is absent;
        // has checks only for the key, so a key whose value is JSON null still reaches getAs and
        // throws.
        if (jobject.has("article_title_high"))
            objResults.article_title_high = jobject.get("article_title_high").getAsString();
        if (jobject.has("article_link_high"))
            objResults.article_link_high = jobject.get("article_link_high").getAsString();
        if (jobject.has("article_title_low"))
            objResults.article_title_low = jobject.get("article_title_low").getAsString();
        if (jobject.has("article_link_low"))
            objResults.article_link_low = jobject.get("article_link_low").getAsString();
        if (jobject.has("app_title"))
            objResults.app_title = jobject.get("app_title").getAsString();
        if (jobject.has("app_link"))
            objResults.app_link = jobject.get("app_link").getAsString();
        // These three flags are read as JSON booleans, unlike the string app_link above, so a
        // quoted "true" here would not parse as a boolean.
        if (jobject.has("app_link_high"))
            objResults.app_link_high = jobject.get("app_link_high").getAsBoolean();
        if (jobject.has("app_link_low"))
            objResults.app_link_low = jobject.get("app_link_low").getAsBoolean();
        if (jobject.has("app_link_average"))
            objResults.app_link_average = jobject.get("app_link_average").getAsBoolean();
        if (jobject.has("none_text"))
            objResults.none_text = jobject.get("none_text").getAsString();
        if (jobject.has("severe_text"))
            objResults.severe_text = jobject.get("severe_text").getAsString();
        // score is never taken from JSON; every parsed Result starts at -1.
        objResults.score = -1;
        return objResults;
    }
}
