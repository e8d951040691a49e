/*
 * Turns a Retrofit response body into the requested type with Gson, first reading the status field
 * with org.json. A status other than 20000 yields an HttpResponse parsed from the raw text;
 * otherwise empty-string values of known money and list keys are rewritten to "0.00" or [] and the
 * patched text is parsed as the target type.
 */
package com.garletro.muniu.factory;

import com.google.gson.Gson;
import com.garletro.muniu.data.bean.HttpResponse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

public class ExGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    ExGsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body can be read only once, so this string is the sole copy used from here on.
        String result = value.string();
        HttpResponse baseResponse = new HttpResponse();


        try {
            JSONObject response = new JSONObject(result);
            // getInt throws when status is missing or not a number; the catch then lets the
            // unpatched text go straight to Gson.
            int status = response.getInt("status");
            if (status != 20000) {//错误码

                baseResponse.setStatus(status);
                baseResponse.setMessage(response.optString("message"));
                // Parsed from the raw text as an HttpResponse whatever T is, so callers must
                // expect that class on error.
                return (T) gson.fromJson(result, baseResponse.getClass());

            } else {
                //将空字符串字段替换为默认值，便于Gson解析
                if (result.contains("subProfitItems")) {
                    // Matching is exact text: "subProfitItems":"" becomes "subProfitItems":[], but
                    // a form with a space after the colon is left as is, and every occurrence at
                    // any depth is replaced.
                    String illegalJsonStr = "\"subProfitItems\":\"\"";
                    String correctJsonStr = "\"subProfitItems\":[]";

                    result = result.replace(illegalJsonStr, correctJsonStr);
                }

                // For example "endingBalanceOfFinance":"" becomes "endingBalanceOfFinance":
                // "0.00"; the contains check only skips the replace when the key never appears.
                if (result.contains("endingBalanceOfFinance")) {
                    String illegalJsonStr = "\"endingBalanceOfFinance\":\"\"";
                    String correctJsonStr = "\"endingBalanceOfFinance\": \"0.00\"";
                    result = result.replace(illegalJsonStr, correctJsonStr);
                }

                if (result.contains("beginningBalance")) {
                    String illegalJsonStr = "\"beginningBalance\":\"\"";
                    String correctJsonStr = "\"beginningBalance\": \"0.00\"";
                    result = result.replace(illegalJsonStr, correctJsonStr);
                }

                if (result.contains("lastMoney")) {
                    String illegalJsonStr = "\"lastMoney\":\"\"";
                    String correctJsonStr = "\"lastMoney\": \"0.00\"";
                    result = result.replace(illegalJsonStr, correctJsonStr);
                }
                if (result.contains("currentMoney")) {
                    String illegalJsonStr = "\"currentMoney\":\"\"";
                    String correctJsonStr = "\"currentMoney\": \"0.00\"";
                    result = result.replace(illegalJsonStr, correctJsonStr);
                }

                if (result.contains("yearMoney")) {
                    String illegalJsonStr = "\"yearMoney\":\"\"";
                    String correctJsonStr = "\"yearMoney\": \"0.00\"";
                    result = result.replace(illegalJsonStr, correctJsonStr);
                }
                if (result.contains("currentBalance")) {
                    String illegalJsonStr = "\"currentBalance\":\"\"";
                    String correctJsonStr = "\"currentBalance\": \"0.00\"";
                    result = result.replace(illegalJsonStr, correctJsonStr);
                }

                if (result.contains("yearBalance")) {
                    String illegalJsonStr = "\"yearBalance\":\"\"";
                    String correctJsonStr = "\"yearBalance\": \"0.00\"";
                    result = result.replace(illegalJsonStr, correctJsonStr);
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on success and after a caught exception, which is printed.
        return gson.fromJson(result, type);


    }
}
