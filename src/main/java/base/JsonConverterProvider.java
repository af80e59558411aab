package base;

import com.alibaba.fastjson.JSON;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * fastjson converter: bodies go out as JSON; replies are parsed into the asked type, so that an
 * Object field holds a fastjson JSONObject or JSONArray whose toString() is JSON again. A String
 * reply is handed over as its raw text.
 */
public class JsonConverterProvider extends Converter.Factory {
	private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

	public static JsonConverterProvider create() {
		return new JsonConverterProvider();
	}

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
		if (type == String.class) {
			return ResponseBody::string;
		}
		return body -> JSON.parseObject(body.string(), type);
	}

	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
			Annotation[] methodAnnotations, Retrofit retrofit) {
		return value -> RequestBody.create(JSON_TYPE, value instanceof String ? (String) value : JSON.toJSONString(value));
	}
}
