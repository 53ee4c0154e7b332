package lmy.com.utilslib.net.converter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import lmy.com.utilslib.net.ProgressSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Missing from the first commit; written from its callers.
 * Gson converter for Retrofit. Bodies given as beans are sent as UTF-8 JSON. Answers are read as
 * the BaseHttpResult envelope; a failed answer (code other than the success code) keeps only its
 * code and msg, because its content need not have the shape the method declares.
 */
public final class CustomGsonConverterFactory extends Converter.Factory {

    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private final Gson gson;

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    JsonElement root = new JsonParser().parse(value.charStream());
                    if (root.isJsonObject()) {
                        JsonObject envelope = root.getAsJsonObject();
                        JsonElement code = envelope.get("code");
                        if (code != null && code.isJsonPrimitive() && code.getAsInt() != ProgressSubscriber.SUCCESS) {
                            envelope.remove("content");
                        }
                    }
                    return gson.fromJson(root, TypeToken.get(type).getType());
                } finally {
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(final Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) {
                return RequestBody.create(JSON, gson.toJson(value, type));
            }
        };
    }
}
