/*
 * Converts between JSON text, Gson tree types and Java objects through two shared static
 * instances: a Gson that writes null fields as JSON null, and a JsonParser. String-to-tree methods
 * use the parser, and object mapping uses the Gson. fromObject chains the two by serializing an
 * object to text and then re-parsing that text as an object tree.
 */
package com.ixvifen.eaccount.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * 功能：json数据处理工具类
 */
public class BCCmdParser {

    /**
     * serializeNulls makes fields whose value is null appear in the output as a key with a JSON
     * null value instead of being dropped.
     */
    private final static Gson gson = new GsonBuilder().serializeNulls().create();
    private final static JsonParser jsonParser = new JsonParser();

    /**
     * json字符串转JsonObject对象
     * @param jsonString  json字符串
     * @return            JsonObject对象
     */
    public static JsonObject jsonStringToJo(String jsonString){
        JsonElement jsonElement = jsonParser.parse(jsonString);
        // A JSON null literal yields null here; any non-object element, such as an array, makes
        // getAsJsonObject throw IllegalStateException.
        if(jsonElement == null || jsonElement.isJsonNull()) return null;
        return jsonElement.getAsJsonObject();
    }

    /**
     * json字符串转JsonElement对象
     * @param jsonString  json字符串
     * @return            JsonElement对象
     */
    public static JsonElement jsonStringToJe(String jsonString){
        return jsonParser.parse(jsonString);
    }

    /**
     * JsonObject对象转json字符串
     * @param jsonObject JsonObject对象
     * @return           json字符串
     */
    public static String toJsonString(JsonObject jsonObject){
        return gson.toJson(jsonObject);
    }

    /**
     * 任意对象转json字符串
     * @param object  任意对象
     * @return       json字符串
     */
    public static String toJsonString(Object object) {
        return gson.toJson(object);
    }

    public static Object fromJson(String json, Class<?> classInfo){
        return gson.fromJson(json, classInfo);
    }

    /**
     * 字节数组中的json转为指定类对象
     * @param buffer      字节数组
     * @param classInfo   目标类
     * @return            目标类对象
     */
    public static Object parse(byte[] buffer, Class<?> classInfo){
        // The bytes are decoded with the platform default charset before Gson maps them.
        String jsonString = new String(buffer);
        return gson.fromJson(jsonString, classInfo);
    }

    /**
     * 根据json对象返回指定类对象
     */
    public static Object fromJsonObject(JsonObject jsonObject, Class<?> classInfo){
        return gson.fromJson(jsonObject, classInfo);
    }

    /**
     * 把一个对象转为json对象
     */
    public static JsonObject fromObject(Object object) {
        String json = gson.toJson(object);
        // Throws if the object does not serialize to a JSON object; for example, a String becomes
        // a JSON primitive, and getAsJsonObject then fails.
        return jsonStringToJo(json);
    }

    /**
     * 验证字符串是否是合法的json格式
     * @param content 字符串
     */
    public static boolean isGoodJson(String content){
        try {
            new JsonParser().parse(content);
            return true;
        } catch (JsonParseException e) {
            System.out.println("bad json: " + content);
            return false;
        }
    }
}
