/*
 * Feeds literal JSON replies through the response converter from ExGsonConverterFactory and checks
 * the beans it returns. The error reply shows that a status other than 20000 keeps its status and
 * message, even though its empty-string result would not parse as a list. The three success
 * replies show that empty-string money fields in the profit, balance and cash reports come back as
 * "0.00". They also show that an empty-string sub-item field comes back as an empty list.
 */
package com.garletro.muniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garletro.muniu.data.bean.BalanceSheetData;
import com.garletro.muniu.data.bean.CashSheetData;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.data.bean.ProfitSheetItemBean;
import com.garletro.muniu.factory.ExGsonConverterFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/** ExGsonConverterFactory: error replies become a plain HttpResponse, empty report fields get defaults. */
public class ConverterTest extends AppTestBase {

    @Test
    public void convertsErrorRepliesAndPatchesEmptyReportFields() throws IOException {
        // Any status but 20000: status and message kept, a result that does not fit the type is no error.
        HttpResponse<List<ProfitSheetItemBean>> error = convert(new TypeToken<HttpResponse<List<ProfitSheetItemBean>>>() {},
                "{\"status\":40000,\"message\":\"无效的期间\",\"result\":\"\"}");
        assertEquals(40000, error.getStatus());
        assertEquals("无效的期间", error.getMessage());

        // subProfitItems is an empty string where a list is expected. The check below needs an
        // empty list rather than null, since isEmpty() on null would throw.
        HttpResponse<List<ProfitSheetItemBean>> profit = convert(new TypeToken<HttpResponse<List<ProfitSheetItemBean>>>() {},
                "{\"status\":20000,\"message\":\"\",\"result\":[{\"name\":\"一、营业收入\",\"currentMoney\":\"\","
                        + "\"yearMoney\":\"\",\"subProfitItems\":\"\"}]}");
        assertTrue(profit.getResult().get(0).getSubProfitItems().isEmpty());
        assertEquals("0.00", profit.getResult().get(0).getCurrentMoney());
        assertEquals("0.00", profit.getResult().get(0).getYearMoney());

        // The balance report's money fields sit one level lower, under result.report, so the
        // patching has to reach nested objects too.
        HttpResponse<BalanceSheetData> balance = convert(new TypeToken<HttpResponse<BalanceSheetData>>() {},
                "{\"status\":20000,\"message\":\"\",\"result\":{\"report\":{\"typeList\":[],\"accumulationName\":\"资产总计\","
                        + "\"beginningBalance\":\"\",\"endingBalanceOfFinance\":\"\"}}}");
        assertEquals("0.00", balance.getResult().getReport().getEndingBalanceOfFinance());
        assertEquals("0.00", balance.getResult().getReport().getBeginningBalance());

        // The cash fields to patch are inside the notMaterial array, so list elements of the
        // result are covered as well.
        HttpResponse<CashSheetData> cash = convert(new TypeToken<HttpResponse<CashSheetData>>() {},
                "{\"status\":20000,\"message\":\"\",\"result\":{\"material\":[],\"notMaterial\":[{\"itemName\":\"现金净增加额\","
                        + "\"currentBalance\":\"\",\"yearBalance\":\"\"}]}}");
        assertEquals("0.00", cash.getResult().getNotMaterial().get(0).getCurrentBalance());
        assertEquals("0.00", cash.getResult().getNotMaterial().get(0).getYearBalance());
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(TypeToken<T> type, String json) throws IOException {
        // The converter is built for the token's full generic type, with no annotations and a null
        // Retrofit, so this helper works only while the factory's converter does not use Retrofit.
        // The body is read as UTF-8 because the media type names no charset. The cast is unchecked
        // because the converter's type is not tied to T.
        return (T) ExGsonConverterFactory.create(new Gson()).responseBodyConverter(type.getType(), new Annotation[0], null)
                .convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }
}
