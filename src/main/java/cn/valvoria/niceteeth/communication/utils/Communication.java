/*
 * Wraps one JSON exchange with the server. excute serializes the request body with fastjson and
 * sends it through HttpClientHelper to Const.URL plus the method name, as a GET query string or a
 * POST body. parseResponse then turns the reply into a result code, a description, a success flag
 * and a typed response body. These results live in instance fields, so the getters only mean
 * something after excute returns, and each object carries the state of its latest call.
 */
package cn.valvoria.niceteeth.communication.utils;

import android.text.TextUtils;

import cn.valvoria.niceteeth.common.Log;
import cn.valvoria.niceteeth.communication.Const;
import cn.valvoria.niceteeth.communication.model.RequestHeader;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Set;

/**
 * 服务器请求封装，封装了接口请求报文，应答报文以及接口方法名
 * 
 * <T> 请求体类
 * <V> 应答体类
 * 
 */
public class Communication<T, V>
{
    public enum OP_TYPE
    {
        GET, POST
    }
    
    private final static String TAG = "Request";
    
    /**
     * 服务接口的名称
     */
    private String mMethod = "";
    /**
     * 表示服务接口为GET, POST
     */
    private OP_TYPE mType = OP_TYPE.POST;
    
    /**
     * 请求实体类
     */
    private T mReqBody;
    
    /**
     * 应答实体类
     */
    private Class<V> mRespBodyClazz;
    private V mRespBody;
    private String mRespCode;
    private String mRespDesp;
    private boolean mIsSuccess;
    
    /**
     * @param method 接口名称
     * @param respBodyClazz 应答类
     */
    public Communication(String method, Class<V> respBodyClazz)
    {
        this(method, respBodyClazz, OP_TYPE.POST);
    }

    public Communication(String method, Class<V> respBodyClazz, OP_TYPE type)
    {
        mMethod = method;
        mRespBodyClazz = respBodyClazz;
        mType = type;
        
        // These defaults stand until parseResponse overwrites them, so before excute the getters
        // report this unknown-error code and isSuccess is false.
        mRespCode = "999999";
        mRespDesp = "未知错误";
        
        mIsSuccess = false;
    }
    
    /**
     * 获取应答对象
     * @return 应答对象
     */
    public V getResponse()
    {
        return mRespBody;
    }
    
    /**
     * 取得应答结果代码
     * @return 应答代码
     */
    public String getResultCode()
    {
        return mRespCode;
    }
    
    public void setResultCode(String resultCode)
    {
        this.mRespCode = resultCode;
    }

    /**
     * 取得应答结果描述
     * @return 应答描述
     */
    public String getResultDesc()
    {
        return mRespDesp;
    }

    /**
     * 设置应答结果描述
     */
    public void setResultDesc(String resultDesc)
    {
        this.mRespDesp = resultDesc;
    }

    /**
     * 取得是否应答成功
     * @return true:成功, false:失败
     */
    public boolean isSuccess()
    {
        return mIsSuccess;
    }
    
    /**
     * 执行请求动作
     * @param reqBody 请求对象
     */
    public void excute(T reqBody)
    {
        // getRequestString reads this field rather than a parameter, so it must be set before
        // getResponseFromSrv runs.
        mReqBody = reqBody;

        // This is null when the HTTP call threw, which parseResponse maps to code "001".
        String strResponse = getResponseFromSrv();
        
        parseResponse(strResponse);
    }

    private void parseResponse(String strResponse)
    {
        // A null or empty reply, including one returned after a non-200 status, takes the
        // communication-failure branch.
        if (strResponse != null && !"".equals(strResponse))
        {
            try
            {
                JSONObject respInJson = JSONObject.parseObject(strResponse);
                
                // If "success" is missing, getBoolean yields a null Boolean and unboxing throws.
                // The catch block then reports "002".
                boolean success = respInJson.getBoolean("success");
                // The server's boolean collapses to "0" or "-99", and later branches compare
                // against these strings.
                mRespCode = success ? "0" : "-99";
                if(respInJson.containsKey("message")){
                	mRespDesp = respInJson.getString("message");
                }else{
                	mRespDesp = "";
                }

                /*
                 * 如果应答代码为0则表示成功
                 */
                if (mRespCode.equals("0"))
                {
                    // Without a "data" key the call still counts as a success, and mRespBody keeps
                    // whatever it held before (null on first use).
                    if(respInJson.containsKey("data"))
                    {
                    	String body = respInJson.getString("data");
                        /*
                         * 将body部分转换为具体的应答类
                         */
                        mRespBody = JSON.parseObject(body, mRespBodyClazz);
                    }
                    mIsSuccess = true;
                }
                else if (mRespCode.equals("-1"))
                {
                    mIsSuccess = false;
                    mRespCode = "999";
                    mRespDesp = "登陆过期，请重新登陆";
                }
                else
                {
                    mIsSuccess = false;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                
                mIsSuccess = false;
                mRespCode = "002";
                mRespDesp = "应答报文格式异常";
            }
        }
        else
        {
            mIsSuccess = false;
            mRespCode = "001";
            mRespDesp = "通讯失败";
        }
    }
    
    /**
     * 获取请求报文
     * @return 请求报文
     */
    private String getRequestString()
    {
        // The whole request body is serialized first, so a GET still starts from JSON before it is
        // flattened into query parameters.
        String result = JSON.toJSONString(mReqBody);
        if(mType == OP_TYPE.GET)
        {
            result = JsonToUrlParams(result);
        }
        return result;
    }
    
    /**
     * 获取报文头部
     * @return 报文头
     */
    private RequestHeader getHeader()
    {
        RequestHeader header = new RequestHeader();
        header.service = mMethod;
        header.acc = "my_acc";
        header.source = "android 1.0";
        header.timestamp = "" + System.currentTimeMillis();
        header.md5 = "1234";
        
        return header;
    }
    
    /**
     * 访问服务器
     * @return 应答报文，失败时为null
     */
    private String getResponseFromSrv()
    {
        String strResponse = null;
        try
        {
            String url = Const.URL + mMethod;
            String strRequest = this.getRequestString();
            
            echo("请求[" + mMethod + "]: " + url + "\n" + strRequest+", mType"+mType);
            
            if(mType == OP_TYPE.GET)
            {
                // strRequest is either empty or begins with "?", so appending it directly forms a
                // valid GET URL.
                strResponse = HttpClientHelper.httpGet(url + strRequest);
            }
            else
            {
                strResponse = HttpClientHelper.httpPost(url, strRequest);
            }
            
            echo("应答[" + mMethod + "]: " + strResponse);
        }
        catch (Exception e)
        {
            // The exception is logged and swallowed, leaving strResponse null for the caller.
            echo("应答[" + mMethod + "]: " + e.getMessage());
            
            e.printStackTrace();
        }
        return strResponse;
    }
    
    /**
     * Each key's value is taken as a string, and keys with empty values are dropped. For
     * {"a":"1","b":"","c":2} this builds "a=1&c=2&", trims the trailing "&" and prefixes "?" to
     * give "?a=1&c=2". If every value is empty, it returns "".
     */
    public String JsonToUrlParams(String jsonStr)
    {
        String result = "";
        JSONObject json = JSONObject.parseObject(jsonStr);
        
        Set<String> keys = json.keySet();
        for(String key : keys)
        {
            String value = json.getString(key);
            if(!TextUtils.isEmpty(value))
            {
                result += key + "=" + value + "&";
            }
        }
        
        if(result.length() > 0)
        {
            // This drops the "&" left after the last pair.
            result = result.substring(0, result.length()-1);
        }
        
        if(result.length() > 0)
        {
            result = "?" + result;
        }
        
        return result;
    }
    
    private static void echo(String msg)
    {
        // Both requests and responses are logged at error level.
        Log.e(TAG, msg);
    }
}
