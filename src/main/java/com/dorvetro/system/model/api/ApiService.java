/*
 * Retrofit interface that declares the app's HTTP endpoints, each path relative to the base URL of
 * the Retrofit that creates it. Every call returns a Flowable of ResponseModel wrapping the
 * payload type, which RxUtil.handleMyResult can unwrap into the data or an ApiException. Query
 * parameters go into the URL even on POST. Body endpoints take a RequestBody the caller builds,
 * and Multipart endpoints send named parts plus a file part.
 */
package com.dorvetro.system.model.api;

import com.dorvetro.system.model.entity.ClassHoursBean;
import com.dorvetro.system.model.entity.CourseBean;
import com.dorvetro.system.model.entity.DevelopmentCourseBean;
import com.dorvetro.system.model.entity.EnglishNameListBean;
import com.dorvetro.system.model.entity.GoGoBean;
import com.dorvetro.system.model.entity.GrowthSystemBean;
import com.dorvetro.system.model.entity.GrowthSystemLevelBean;
import com.dorvetro.system.model.entity.GrowthSystemOpenChest;
import com.dorvetro.system.model.entity.LevelListBean;
import com.dorvetro.system.model.entity.LevelResultBean;
import com.dorvetro.system.model.entity.PeiYinConfigBean;
import com.dorvetro.system.model.entity.ProductInfosBean;
import com.dorvetro.system.model.entity.QuestionsBean;
import com.dorvetro.system.model.entity.RecordsBean;
import com.dorvetro.system.model.entity.ResponseModel;
import com.dorvetro.system.model.entity.RoomInfoBean;
import com.dorvetro.system.model.entity.UserInfoBean;
import com.dorvetro.system.model.entity.UserInviteInfoBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Requests a verification code for the given phone number; the reply carries no typed data.
     */
    @GET("api/sendCode")
    Flowable<ResponseModel<Object>> sendCode(@Query("phone") String phone);

    /**
     * Phone login takes a prebuilt RequestBody, and the reply data is a string map rather than a
     * typed bean.
     */
    @POST("api/LoginByPhone")
    Flowable<ResponseModel<Map<String, String>>> LoginByPhone(@Body RequestBody body);

    @POST("api/login")
    Flowable<ResponseModel<Map<String, String>>> login(@Body RequestBody body);

    @POST("api/regUser")
    Flowable<ResponseModel<Map<String, String>>> regUser(@Query("userName") String userName, @Query("password") String password,
                                                          @Query("checkcode") String checkcode);

    @POST("api/updatePassword")
    Flowable<ResponseModel<Object>> updatePassword(@Query("userName") String userName, @Query("password") String password,
                                                   @Query("checkcode") String checkcode);

    @GET("api/wechatLogin")
    Flowable<ResponseModel<Object>> wechatLogin(@Query("openid") String openid);

    @GET("api/getUserInviteInfo")
    Flowable<ResponseModel<UserInviteInfoBean>> getUserInviteInfo();

    /**
     * classId is sent as an int query value.
     */
    @GET("api/getClassRecordData")
    Flowable<ResponseModel<RecordsBean>> getClassRecordData(@Query("classId") int classId);

    @POST("api/updatePreViewStatus")
    Flowable<ResponseModel<Object>> updatePreViewStatus(@Query("classId") int classId);

    @GET("api/getGrowthLevel")
    Flowable<ResponseModel<List<GrowthSystemLevelBean>>> getGrowthLevel();

    /**
     * All four filters are plain ints, so Retrofit appends every one of them to the query on every
     * call.
     */
    @GET("api/getGrowthReport")
    Flowable<ResponseModel<GrowthSystemBean>> getGrowthReport(@Query("year") int year, @Query("month") int month,
                                                              @Query("level") int level, @Query("type") int type);

    /**
     * Opens the chest picked by index_sort within level and returns the result as a
     * GrowthSystemOpenChest.
     */
    @POST("api/postOpenChest")
    Flowable<ResponseModel<GrowthSystemOpenChest>> postOpenChest(@Query("index_sort") int index_sort, @Query("level") int level);

    @GET("api/getChestMedals")
    Flowable<ResponseModel<List<GrowthSystemOpenChest>>> getChestMedals(@Query("level") int level);

    @GET("api/getPeiYinConfig")
    Flowable<ResponseModel<PeiYinConfigBean>> getPeiYinConfig(@Query("chapter_id") int chapter_id, @Query("type") int type);

    /**
     * In a multipart request, chapter_id and filekey become named parts converted by the
     * Retrofit's converter, and the file part supplies its own name and content.
     */
    @Multipart
    @POST("api/postFunDebbingResult")
    Flowable<ResponseModel<Object>> postFunDebbingResult(@Part("chapter_id") int chapter_id, @Part("filekey") String filekey,
                                                         @Part MultipartBody.Part file);

    /**
     * Single-part upload: the part passed in carries its own form name and content.
     */
    @Multipart
    @POST("api/postLogReport")
    Flowable<ResponseModel<Object>> postLogReport(@Part MultipartBody.Part body);

    @GET("api/getUserInfo")
    Flowable<ResponseModel<UserInfoBean>> getUserInfo();

    /**
     * Saves profile fields from a prebuilt body and returns the resulting UserInfoBean.
     */
    @POST("api/saveUserInfo")
    Flowable<ResponseModel<UserInfoBean>> saveUserInfo(@Body RequestBody body);

    @GET("api/getProductList")
    Flowable<ResponseModel<ProductInfosBean>> getProductList();

    /**
     * lessonId is a String here, unlike the int ids used by the other endpoints.
     */
    @GET("api/getRoomInfo")
    Flowable<ResponseModel<RoomInfoBean>> getRoomInfo(@Query("lessonId") String lessonId);

    @POST("api/updateClassSummary")
    Flowable<ResponseModel<Object>> updateClassSummary(@Body RequestBody body);

    /**
     * Same multipart pattern as postFunDebbingResult, with two int parts before the file.
     */
    @Multipart
    @POST("api/uploadRecordFile")
    Flowable<ResponseModel<Object>> uploadRecordFile(@Part("chapterId") int chapterId, @Part("detialRecordId") int detialRecordId,
                                                     @Part MultipartBody.Part file);

    @GET("api/getEnglishNameList")
    Flowable<ResponseModel<EnglishNameListBean>> getEnglishNameList(@Query("sex") int sex);

    /**
     * Returns bare strings, not beans, filtered by sex and keyword.
     */
    @GET("api/searchEnglishName")
    Flowable<ResponseModel<List<String>>> searchEnglishName(@Query("sex") int sex, @Query("keyword") String keyword);

    @GET("api/checkCodeByPhone")
    Flowable<ResponseModel<Object>> checkCodeByPhone(@Query("phone") String phone, @Query("code") String code);

    /**
     * Logout is a POST that carries phone and code as query values.
     */
    @POST("api/userLogout")
    Flowable<ResponseModel<Object>> userLogout(@Query("phone") String phone, @Query("code") String code);

    /**
     * Order endpoints reply with a string map, and checkOrder takes the order id as a String.
     */
    @POST("api/createOrder")
    Flowable<ResponseModel<Map<String, String>>> createOrder(@Query("productId") int productId);

    @POST("api/checkOrder")
    Flowable<ResponseModel<Map<String, String>>> checkOrder(@Query("orderId") String orderId);

    @POST("api/changePassword")
    Flowable<ResponseModel<Object>> changePassword(@Query("oldPassword") String oldPassword, @Query("newPassword") String newPassword);

    @GET("api/getQuestions")
    Flowable<ResponseModel<QuestionsBean>> getQuestions();

    /**
     * Posts the answers as a prebuilt body and returns a LevelResultBean.
     */
    @POST("api/gradeInvestigation")
    Flowable<ResponseModel<LevelResultBean>> gradeInvestigation(@Body RequestBody body);

    @GET("api/getCourseList")
    Flowable<ResponseModel<List<GoGoBean>>> getCourseList();

    @GET("api/getOrderList")
    Flowable<ResponseModel<List<CourseBean>>> getOrderList();

    @GET("api/getDevelopmentList")
    Flowable<ResponseModel<List<DevelopmentCourseBean>>> getDevelopmentList();

    @GET("api/getClassHours")
    Flowable<ResponseModel<ClassHoursBean>> getClassHours();

    @GET("api/getLeveInfoList")
    Flowable<ResponseModel<List<LevelListBean>>> getLeveInfoList();

    /**
     * Sets the student's level by levelId; the reply has no typed data.
     */
    @POST("api/updateStudentLevel")
    Flowable<ResponseModel<Object>> updateStudentLevel(@Query("levelId") int levelId);
}
