/*
 * Integer codes used as the what of messages posted to GlobalHandler, with one group per kind of
 * ad for its lifecycle steps; MiTemplateAd sends the TEMPLATE_AD_ codes through sendEmptyMessage.
 * Each group has its own block: banner from 1000, interstitial 1020, reward video 1040, template
 * 1060, rendering 1080, then the numbered rendering groups at 1110, 1120, 1140, 1160 and 1180. In
 * every group, INIT, REQUEST, REQUEST_ERROR and REQUEST_SUCCEED sit at offsets 0 to 3 from the
 * block start. No two constants share a value, so one handler can switch on all of them. A new
 * code must stay outside every existing range.
 */
package com.mi.ad;

public class Tips {
    //横幅广告
    public static final int BANNER_AD_INIT = 1000;//横幅广告 初始化
    /**
     * Banner codes run 1000 to 1007, eight values, leaving 1008 to 1019 free before the
     * interstitial block.
     */
    public static final int BANNER_AD_REQUEST = 1001;//横幅广告 请求
    public static final int BANNER_AD_REQUEST_ERROR = 1002;//横幅广告 请求失败
    public static final int BANNER_AD_REQUEST_SUCCEED = 1003;//横幅广告 请求成功
    public static final int BANNER_AD_SHOW = 1004;//横幅广告 展示
    public static final int BANNER_AD_CLICKED = 1005;//横幅广告 被点击
    public static final int BANNER_AD_DISMISSED = 1006;//横幅广告 销毁
    public static final int BANNER_AD_RENDER_FAIL = 1007;//横幅广告 渲染异常


    //插屏广告
    public static final int INTERSTITIAL_AD_INIT = 1020;//插屏广告 初始化
    /**
     * Interstitial codes run 1020 to 1029. VIDEO_COMPLETE, CLOSED, VIDEO_SKIPPED and RENDER_FAIL
     * follow the shared offsets 0 to 3 and the SHOW and CLICKED steps.
     */
    public static final int INTERSTITIAL_AD_REQUEST = 1021;//插屏广告 请求
    public static final int INTERSTITIAL_AD_REQUEST_ERROR = 1022;//插屏广告 请求失败
    public static final int INTERSTITIAL_AD_REQUEST_SUCCEED = 1023;//插屏广告 请求成功
    public static final int INTERSTITIAL_AD_SHOW = 1024;//插屏广告 展示
    public static final int INTERSTITIAL_AD_CLICKED = 1025;//插屏广告 被点击
    public static final int INTERSTITIAL_AD_VIDEO_COMPLETE = 1026;// 插屏广告 视频播放完成
    public static final int INTERSTITIAL_AD_CLOSED = 1027;//插屏广告 关闭
    public static final int INTERSTITIAL_AD_VIDEO_SKIPPED = 1028;//插屏广告 视频跳过
    public static final int INTERSTITIAL_AD_RENDER_FAIL = 1029;//插屏广告 渲染异常


    //激励视频
    public static final int REWARD_VIDEO_AD_INIT = 1040;//激励视频 初始化
    /**
     * Reward video has the longest group, 1040 to 1050 with eleven values, ending nine below the
     * template block.
     */
    public static final int REWARD_VIDEO_AD_REQUEST = 1041;//激励视频 请求
    public static final int REWARD_VIDEO_AD_REQUEST_ERROR = 1042;//激励视频 请求失败
    public static final int REWARD_VIDEO_AD_REQUEST_SUCCEED = 1043;//激励视频 请求成功
    public static final int REWARD_VIDEO_AD_SHOW = 1044;//激励视频 展示
    public static final int REWARD_VIDEO_AD_CLICKED = 1045;//激励视频 被点击
    public static final int REWARD_VIDEO_AD_ERROR = 1046;//激励视频 错误
    public static final int REWARD_VIDEO_AD_VIDEO_COMPLETE = 1047;// 激励视频 视频播放完成
    public static final int REWARD_VIDEO_AD_CLOSED = 1048;//激励视频 关闭
    public static final int REWARD_VIDEO_AD_REWARD = 1049;//激励视频 已获得奖励
    public static final int REWARD_VIDEO_AD_VIDEO_SKIPPED = 1050;//激励视频 视频跳过


    //渲染广告
    public static final int RENDERING_AD_INIT = 1080;//渲染广告 初始化
    /**
     * Rendering codes run 1080 to 1086. They are declared before the template block even though
     * their values are higher, and 1087 to 1109 are unassigned.
     */
    public static final int RENDERING_AD_REQUEST = 1081;//渲染广告 请求
    public static final int RENDERING_AD_REQUEST_ERROR = 1082;//渲染广告 请求失败
    public static final int RENDERING_AD_REQUEST_SUCCEED = 1083;//渲染广告 请求成功
    public static final int RENDERING_AD_SHOW = 1084;//渲染广告 展示
    public static final int RENDERING_AD_CLICKED = 1085;//渲染广告 被点击
    public static final int RENDERING_AD_ERROR = 1086;//渲染广告 错误


    //模板广告
    public static final int TEMPLATE_AD_INIT = 1060;//模板广告 初始化
    /**
     * In MiTemplateAd, INIT comes from initAd and REQUEST is posted after load is issued.
     * REQUEST_SUCCEED or REQUEST_ERROR comes from the load callback, and the codes from 1064 on
     * come from the showAd listener.
     */
    public static final int TEMPLATE_AD_REQUEST = 1061;//模板广告 请求
    public static final int TEMPLATE_AD_REQUEST_ERROR = 1062;// 模板广告 请求失败
    public static final int TEMPLATE_AD_REQUEST_SUCCEED = 1063;//模板广告 请求成功
    public static final int TEMPLATE_AD_LOADED = 1064;//模板广告 加载
    public static final int TEMPLATE_AD_RENDER_FAILED = 1065;//模板广告 渲染失败
    public static final int TEMPLATE_AD_ERROR = 1066;//模板广告 错误
    public static final int TEMPLATE_AD_SHOW = 1067;//模板广告 展示
    public static final int TEMPLATE_AD_CLICKED = 1068;//模板广告 被点击
    public static final int TEMPLATE_AD_DISMISSED = 1069;// 模板广告 销毁


    /**
     * The numbered rendering groups reuse the seven step names of the 1080 block, shifted to their
     * own base. This one covers 1110 to 1116.
     */
    public static final int RENDERING_AD2_INIT = 1110;//渲染广告 初始化
    public static final int RENDERING_AD2_REQUEST = 1111;//渲染广告 请求
    public static final int RENDERING_AD2_REQUEST_ERROR = 1112;//渲染广告 请求失败
    public static final int RENDERING_AD2_REQUEST_SUCCEED = 1113;//渲染广告 请求成功
    public static final int RENDERING_AD2_SHOW = 1114;//渲染广告 展示
    public static final int RENDERING_AD2_CLICKED = 1115;//渲染广告 被点击
    public static final int RENDERING_AD2_ERROR = 1116;//渲染广告 错误

    /**
     * This block starts only ten above the previous one; the blocks after it are twenty apart.
     */
    public static final int RENDERING_AD3_INIT = 1120;//渲染广告 初始化
    public static final int RENDERING_AD3_REQUEST = 1121;//渲染广告 请求
    public static final int RENDERING_AD3_REQUEST_ERROR = 1122;//渲染广告 请求失败
    public static final int RENDERING_AD3_REQUEST_SUCCEED = 1123;//渲染广告 请求成功
    public static final int RENDERING_AD3_SHOW = 1124;//渲染广告 展示
    public static final int RENDERING_AD3_CLICKED = 1125;//渲染广告 被点击
    public static final int RENDERING_AD3_ERROR = 1126;//渲染广告 错误



    /**
     * 1140 to 1146, with the same seven steps at offsets 0 to 6.
     */
    public static final int RENDERING_AD4_INIT = 1140;
    public static final int RENDERING_AD4_REQUEST = 1141;
    public static final int RENDERING_AD4_REQUEST_ERROR = 1142;
    public static final int RENDERING_AD4_REQUEST_SUCCEED = 1143;
    public static final int RENDERING_AD4_SHOW = 1144;
    public static final int RENDERING_AD4_CLICKED = 1145;
    public static final int RENDERING_AD4_ERROR = 1146;

    /**
     * 1160 to 1166, with the same seven-step layout.
     */
    public static final int RENDERING_AD5_INIT= 1160;
    public static final int RENDERING_AD5_REQUEST = 1161;
    public static final int RENDERING_AD5_REQUEST_ERROR = 1162;
    public static final int RENDERING_AD5_REQUEST_SUCCEED = 1163;
    public static final int RENDERING_AD5_SHOW = 1164;
    public static final int RENDERING_AD5_CLICKED = 1165;
    public static final int RENDERING_AD5_ERROR = 1166;

    /**
     * 1180 to 1186, the highest codes in the class.
     */
    public static final int RENDERING_AD6_INIT = 1180;
    public static final int RENDERING_AD6_REQUEST = 1181;
    public static final int RENDERING_AD6_REQUEST_ERROR = 1182;
    public static final int RENDERING_AD6_REQUEST_SUCCEED = 1183;
    public static final int RENDERING_AD6_SHOW = 1184;
    public static final int RENDERING_AD6_CLICKED = 1185;
    public static final int RENDERING_AD6_ERROR = 1186;
}
