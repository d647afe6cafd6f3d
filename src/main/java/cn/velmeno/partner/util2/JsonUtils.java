/*
 * Reads fields from a JSON response string with org.json: the top-level status, message, token and
 * sign, and the nested data object or its status, src and user_alias. Each method parses the whole
 * string again. For null or empty input, or on any JSONException (including a missing key or a
 * wrong type), it returns a default: false, "" or null. On a JSONException it also prints the
 * stack trace first.
 */
package cn.velmeno.partner.util2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 解析Json工具类
 */
public class JsonUtils {

    /**
     * 获取状态
     *
     * @param jsonData json数据
     * @return false为状态失败或解析错误
     */
    public static boolean parseStatus(String jsonData) {
        boolean status = false;
        if (!TextUtils.isEmpty(jsonData)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(jsonData);
                // getBoolean also accepts the strings "true" and "false" in any case; any other
                // value, or a missing key, throws and leaves status false.
                status = jsonObject.getBoolean("status");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return status;
    }

    /**
     * 得到消息
     *
     * @param jsonData json数据
     * @return 消息。""为无消息或解析错误
     */
    public static String getMessage(String jsonData) {
        String message = "";
        // The early return gives "" for both null and "".
        if (TextUtils.isEmpty(jsonData))
            return message;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonData);
            // getString turns a non-string value, such as a number, into its text form, so 12
            // becomes "12".
            message = jsonObject.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * 获取token
     *
     * @param jsonData     json数据
     * @return "" 无标识或解析错误
     */
    public static String getToken(String jsonData) {
        String device_token = "";
        if (!TextUtils.isEmpty(jsonData)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(jsonData);
                device_token = jsonObject.getString("token");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return device_token;
    }

    /**
     * 获取签名
     *
     * @param jsonData     json数据
     * @return "" 无签名或解析错误
     */
    public static String getSign(String jsonData) {
        String desc = "";
        if (!TextUtils.isEmpty(jsonData)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(jsonData);
                desc = jsonObject.getString("sign");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return desc;
    }

    /**
     * 得到 data.getString("src")
     * @param jsonData     json数据
     * @return data.getString("src")
     */
    public static String getDataSrc(String jsonData) {
        String src = "";
        if (TextUtils.isEmpty(jsonData))
            return src;

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonData);
            // Both the data object and its src key must exist; if either is missing, the method
            // returns "". getDataSrc and getSrc return the same value for any input.
            src = jsonObject.getJSONObject("data").getString("src");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return src;
    }

    /**
     * 获取data对象
     *
     * @param jsonData json数据
     * @return data对象，null为无数据或解析错误
     */
    public static JSONObject getData(String jsonData) {
        JSONObject data = null;
        if (!TextUtils.isEmpty(jsonData)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(jsonData);
                // Returns the nested object itself, so a caller can read several data fields from
                // a single parse.
                data = jsonObject.getJSONObject("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * 获取data中的状态
     *
     * @param jsonData json数据
     * @return false为状态失败或解析错误
     */
    public static boolean getDataStatus(String jsonData) {
        boolean status = false;
        if (!TextUtils.isEmpty(jsonData)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(jsonData);
                // Reads status inside data, not the top-level status that parseStatus reads:
                // {"status":true,"data":{"status":false}} gives true there and false here.
                status = jsonObject.getJSONObject("data").getBoolean("status");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return status;
    }

    /**
     * 得到 data.getString("user_alias")
     *
     * @param jsonData json数据
     * @return "" 无数据或解析错误
     */
    public static String getUserAlias(String jsonData) {
        String user_alias = "";
        if (TextUtils.isEmpty(jsonData))
            return user_alias;

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonData);
            // Only user_alias inside data is read; a top-level user_alias is not used.
            user_alias = jsonObject.getJSONObject("data").getString("user_alias");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return user_alias;
    }

    /**
     * 得到 data.getString("src")
     *
     * @param jsonData json数据
     * @return "" 无数据或解析错误
     */
    public static String getSrc(String jsonData) {
        String src = "";
        if (TextUtils.isEmpty(jsonData))
            return src;

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonData);
            src = jsonObject.getJSONObject("data").getString("src");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return src;
    }


}
