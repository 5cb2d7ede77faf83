/*
 * Static helpers shared across the app: parsing the server's upload reply into an
 * UploadFileInfoFromServer, sending in-process broadcasts, opening the app's store page, building
 * InputFilter arrays for common text fields, reading calendar fields, exact decimal addition and
 * subtraction on strings, and setting EditText content with the cursor at the end. The methods
 * keep no state of their own. The broadcast helpers rely on ApplicationSingleton already holding
 * the Application.
 */
package com.valvalin.partner.corelib.toolutils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.valvalin.partner.core_module.input_filter.OnlyNumberInputFilter;
import com.valvalin.partner.core_module.input_filter.TrimAllEnterAndSpaceFilters;
import com.valvalin.partner.core_module.input_filter.TrimAllEnterFilters;
import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.file.UploadFileInfoFromServer;
import com.valvalin.partner.core_module.utils.ApplicationSingleton;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.simple_network_engine.AppErrorCodeEnum;

import java.math.BigDecimal;
import java.util.Calendar;

import org.json.JSONObject;

/**
 * 该类提供了各种静态方法工具
 */
public final class ToolsForThisProject {

    public final static String TAG = ToolsForThisProject.class.getSimpleName();

    /**
     *  这是一个工具类, 不让外界创建实例对象.
     */
    private ToolsForThisProject()
    {
        // Throwing here, rather than relying only on the constructor being private, also stops
        // creation through reflection.
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * Synchronized on the class, but it finishes only the given Activity.
     */
    public static synchronized void quitApp(Activity activity)
    {
        activity.finish();
    }

    /**
     * Expects JSON with an int status, a string msg and, when status is 200, a data object holding
     * _id and an optional fileUrl. For {"status":300001,"msg":"x"} it throws Exception("x").
     * JSONException is thrown when status or msg is missing, even on success.
     */
    public static UploadFileInfoFromServer getUploadFileInfoFromServerResponseBody(String responseBody) throws Exception
    {
        JSONObject jsonObject = new JSONObject(responseBody);
        int status = jsonObject.getInt("status");
        String msg = jsonObject.getString("msg");
        if(status != AppErrorCodeEnum.Server_Custom_Error_Success.getCode())
        {
            throw new Exception(msg);
        }else{
            JSONObject dataJsonObject = jsonObject.getJSONObject("data");
            String _id = dataJsonObject.getString("_id");
            // fileUrl is optional and stays empty when absent, whereas an empty _id is rejected
            // below.
            String fileUrl = "";
            if(dataJsonObject.has("fileUrl"))
            {
                fileUrl = dataJsonObject.getString("fileUrl");
            }
            if(TextUtils.isEmpty(_id))
            {
                throw new Exception("服务器没有返回有效的 _id.");
            }
            UploadFileInfoFromServer uploadFileInfoFromServer = new UploadFileInfoFromServer(_id, fileUrl);
            return uploadFileInfoFromServer;
        }
    }

    /**
     * 发送一个本地广播
     */
    public static void sendLocalBroadcast(GlobalConstant.LocalBroadcastAction action){
        // The enum constant's name becomes the intent action, so receivers must register for that
        // same name.
        Intent intent  = new Intent(action.name());
        sendLocalBroadcast(intent);
    }

    public static void sendLocalBroadcast(Intent localBroadcastIntent){
        // Uses the Application context, so callers need no Context. LocalBroadcastManager delivers
        // only to receivers in this process.
        LocalBroadcastManager.getInstance(ApplicationSingleton.getInstance.getApplication()).sendBroadcast(localBroadcastIntent);
    }

    public static void gotoMarket(Context context) {
        try {
            //跳转至本应用市场地址
            Uri uri = Uri.parse("market://details?id=com.valvalin.partner");
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            // This flag is needed when context is not an Activity, because starting an activity
            // from any other context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch(ActivityNotFoundException anfe) {
            anfe.printStackTrace();
            Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    //手机号码输入框过滤器
    public static InputFilter[] getPhoneNumberEditTextFilters()
    {
        // Filters run in array order, each receiving the previous one's output. So the length cap
        // of 11 applies to whatever the first filter lets through, and the other getters work the
        // same way.
        InputFilter[] inputFilters = {new OnlyNumberInputFilter(), new InputFilter.LengthFilter(11)};
        return inputFilters;
    }

    //用户名称输入框过滤器
    public static InputFilter[] getUsernameEditTextFilters()
    {
        InputFilter[] inputFilters = {new TrimAllEnterAndSpaceFilters(), new InputFilter.LengthFilter(20)};
        return inputFilters;
    }

    //密码输入框过滤器
    public static InputFilter[] getPasswordEditTextFilters()
    {
        InputFilter[] inputFilters = {new TrimAllEnterFilters(), new InputFilter.LengthFilter(20)};
        return inputFilters;
    }

    //验证码输入框过滤器
    public static InputFilter[] getVerificationCodeEditTextFilters()
    {
        InputFilter[] inputFilters = {new TrimAllEnterAndSpaceFilters(), new InputFilter.LengthFilter(6)};
        return inputFilters;
    }

    public static InputFilter[] getTrimAllEnterAndMaxInputLengthFilters(int lengthMax)
    {
        InputFilter[] inputFilters = {new TrimAllEnterFilters(), new InputFilter.LengthFilter(lengthMax)};
        return inputFilters;
    }

    //获取当前年份
    public static int getYear()
    {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    //获取当前 月
    public static int getMonthOfYear()
    {
        // Calendar.MONTH is zero-based: January returns 0 and December returns 11.
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    //获取当前 日期
    public static int getDayOfMonth()
    {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    //获取昨天 日期
    public static int getYesterdayOfMonth()
    {
        return getDayOfMonth() - 1;
    }

    //把指定的年月日转换成毫秒时间, 时分秒沿用当前时间.
    public static long formatDateToMillis(int year, int month, int dayOfMonth)
    {
        Calendar calendar = Calendar.getInstance();
        // month must be zero-based, like the result of getMonthOfYear. The lenient default
        // Calendar rolls an out-of-range day into the following month instead of throwing.
        calendar.set(year, month, dayOfMonth);
        return calendar.getTimeInMillis();
    }

    /**
     * 解决BigDecimal加法的精度问题
     */
    public static String addByBigDecimal(String value1, String value2) {
        // Parsing the strings directly keeps decimals exact, so "0.1" plus "0.2" gives "0.3" where
        // double addition would not. A non-numeric string throws NumberFormatException. The result
        // keeps the larger scale, so "1.50" plus "2" gives "3.50".
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        return b1.add(b2).toString();
    }


    /**
     * 解决BigDecimal减法的精度问题
     */
    public static String subtractByBigDecimal(String value1, String value2) {
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        return b1.subtract(b2).toString();
    }

    public static void setEditTextContentWithEndSelection(EditText editText, String string)
    {
        editText.setText(string);
        // Uses the length of the resulting text, not string.length(), because the EditText's input
        // filters may have shortened the text and a larger index would throw.
        editText.setSelection(editText.getText().length());
    }

}
