/*
 * Abstract base for request objects that fixes the host, an empty path and a JSON body, and holds
 * shared fields, among them a random id per object and a timestamp in seconds. The constructor
 * computes sign from the subclass's getApi() after these fields are initialised, so every request
 * carries a signature tied to its endpoint and creation time.
 */
package com.selviro.ysframework.http.kfq;

import com.blankj.utilcode.util.TimeUtils;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;
import com.selviro.ysframework.utils.MMKVTools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

public abstract class KfqRequestServer implements IRequestServer, IRequestApi {

    private final String aid = "YOUR_APP_ID"; /* 应用ID固定 */
    /**
     * New for each request object: 32 upper-case hex characters, with the dashes removed.
     */
    private final String gid = UUID.randomUUID().toString().replace("-", "").toUpperCase(); /* 每个请求随机生成 */
    private final String timestamp = String.valueOf(TimeUtils.getNowMills() / 1000); /* Unix时间戳 */
    private final String idno = "sample"; /* 身份证号 */
    private final String sign;/* 授权签名 */
    private final int bigid = 0; /* 会话ID */
    private final String softname = "memek_android"; /* 软件名称固定 */
    private final String device = MMKVTools.INSTANCE.getDeviceType(); /* 机型 */

    /**
     * getApi() runs here before any subclass field is initialised, so overrides must return a
     * constant and must not read their own fields.
     */
    public KfqRequestServer() {
        sign = getSign(getApi());
    }

    @Override
    public String getHost() {
        return "https://www.sample.example:5086";
    }

    @Override
    public String getPath() {
        return "";
    }

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    protected String getSign(String api) {
        try {
            return URLEncoder.encode(generateSign(api), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds POST&enc(api)&enc(aid=..&gid=..&timestamp=..) and signs it with the key; for example,
     * api /kfqapi/SetProjectRecord enters the base string as %2Fkfqapi%2FSetProjectRecord. Any
     * exception yields an empty string.
     */
    private String generateSign(String api) {
        try {
            String baseString = String.format("POST&%s&%s",
                    URLEncoder.encode(api, "UTF-8"),
                    URLEncoder.encode(String.format("aid=%s&gid=%s&timestamp=%s", aid, gid, timestamp), "UTF-8"));
            String SIGN_KEY = "YOUR_SIGN_KEY&";
            return Sha1Utils.base64Encrypt(baseString, SIGN_KEY);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
