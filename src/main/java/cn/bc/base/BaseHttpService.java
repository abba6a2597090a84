/*
 * Builds a url-encoded form from a message's string params and POSTs it to its request type's path
 * on the configured server. It then converts the reply's "data" member into the message's result
 * class, a List of it, or a String. The private post method does the connection work for both this
 * and file uploads. It fails any reply whose "status" is not 1 with an MLHttpException carrying
 * the server's message. A process-wide CookieManager, installed once in the static block, carries
 * the session cookie across requests.
 */
package cn.bc.base;

import cn.bc.http.MLHttpRequestMessage;
import cn.ml.base.exception.MLHttpException;
import cn.ml.base.exception.MLParserException;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Posts a request type's form to the backend and turns the reply's data into the message's class.
 * The backend keeps the logged-in user in a session cookie.
 */
public class BaseHttpService {

    private static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    static {
        // Installs a manager only when no handler is set, so an existing one is kept.
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager());
        }
    }

    public Object httpPost(MLHttpRequestMessage httpMessage) throws MLParserException, MLHttpException {
        return getCommentResponse(httpMessage);
    }

    protected Object getCommentResponse(MLHttpRequestMessage httpMessage) throws MLParserException, MLHttpException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> entry : httpMessage.getStringParams().entrySet()) {
            Object value = entry.getValue();
            if (value != null) {
                // A List value goes out as its JSON array, e.g. ["a","b"]; anything else as
                // toString(). Null values are left out of the form.
                String text = value instanceof List ? GSON.toJson(value) : value.toString();
                form.append(form.length() == 0 ? "" : "&").append(encode(entry.getKey())).append('=').append(encode(text));
            }
        }
        // APP.url strips any scheme and host and prefixes the configured server, so the relative
        // path lands on that backend.
        JsonElement data = post(APP.url(httpMessage.getHttpType().path), "application/x-www-form-urlencoded",
                form.toString().getBytes()).get("data");
        Class<?> resClass = httpMessage.getResClass();
        try {
            if (httpMessage.isResList()) {
                // With resList set, data is read as List<resClass>, e.g. List<MLBizPictureData>.
                return GSON.fromJson(data, TypeToken.getParameterized(List.class, resClass).getType());
            }
            if (resClass == String.class) {
                // For String, a JSON string comes back without quotes, an object or array as its
                // JSON text, and a missing or null data as null.
                return data == null || data.isJsonNull() ? null : data.isJsonPrimitive() ? data.getAsString() : data.toString();
            }
            return GSON.fromJson(data, resClass);
        } catch (RuntimeException e) {
            // Gson's runtime failures on mismatched data become MLParserException, so callers
            // handle one checked type.
            throw new MLParserException(e.getMessage());
        }
    }

    /**
     * Uploads each local file that exists and returns the ids the backend gives them.
     */
    protected List<String> postAttach(String url, List<String> paths) throws MLParserException, MLHttpException {
        List<String> ids = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            // Missing paths and directories are skipped without error.
            if (!file.isFile()) {
                continue;
            }
            byte[] bytes;
            try {
                bytes = Files.readAllBytes(file.toPath());
            } catch (IOException e) {
                throw new MLHttpException("文件读取失败");
            }
            // Each file goes as a raw octet-stream body with its encoded name in the query. Every
            // element of the reply's data array is added as an id string, so one file can yield
            // several ids.
            for (JsonElement id : post(APP.url(url) + "?name=" + encode(file.getName()), "application/octet-stream", bytes).getAsJsonArray("data")) {
                ids.add(id.getAsString());
            }
        }
        return ids;
    }

    private JsonObject post(String url, String contentType, byte[] body) throws MLParserException, MLHttpException {
        String text;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // 10 s to connect and 20 s to read; a timeout is an IOException and so ends as
            // MLHttpException.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            // getInputStream throws for error HTTP statuses, which also ends in MLHttpException.
            try (InputStream in = connection.getInputStream()) {
                text = new String(in.readAllBytes(), "UTF-8");
            }
        } catch (IOException e) {
            throw new MLHttpException("网络连接失败");
        }
        JsonObject reply;
        try {
            reply = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new MLParserException("数据解析失败");
        }
        // Any status other than 1 fails the call with the server's message as the exception text,
        // which BaseActivity shows as a toast.
        if (reply.get("status").getAsInt() != 1) {
            throw new MLHttpException(reply.get("message").getAsString());
        }
        return reply;
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every JVM must support, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
