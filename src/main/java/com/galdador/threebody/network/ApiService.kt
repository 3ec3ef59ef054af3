/*
 * Declares the server's endpoints for Retrofit: suspend methods return an ApiResponse whose data
 * type fits each endpoint, POST bodies are HashMaps sent as JSON, and paged lists take page and
 * pageSize queries. The companion offers two proxies of this interface, service on the intercepted
 * API client and downloadService on the plain download client.
 */
package com.galdador.threebody.network

import com.galdador.threebody.vo.AppVersionVO
import com.galdador.threebody.vo.BannerListVO
import com.galdador.threebody.vo.HomePromptTypeVO
import com.galdador.threebody.vo.LoginResultVO
import com.galdador.threebody.vo.PromptListVO
import com.galdador.threebody.vo.ScoreLogListVO
import com.galdador.threebody.vo.UploadInfoVO
import com.galdador.threebody.vo.UserInfoVO
import com.galdador.threebody.vo.UserListVO

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {

    companion object {
        val service by lazy {
            // create returns Any, so the proxy is cast back; the first access to service also
            // builds RetrofitHttpManager.instance.
            RetrofitHttpManager.instance.create(ApiService::class.java) as ApiService
        }

        // 专用下载服务（不经过拦截器）
        val downloadService by lazy {
            // This Retrofit has no converters, so only downloadFile, which returns a raw
            // ResponseBody, can be called through it; the suspend methods would fail to find a
            // converter for ApiResponse or HashMap.
            RetrofitDownloadManager.instance.create(ApiService::class.java) as ApiService
        }
    }

    @POST("/api/third/chat")
    suspend fun chat(
        @Body params: HashMap<String, Any>,
    ): ApiResponse<String>

    @POST("/api/third/chattimes")
    suspend fun getChatTimes(): ApiResponse<Int>

    @POST("/api/appsms/sendCode")
    suspend fun sendSmsCode(
        @Body params: HashMap<String, Any>,
    ): ApiResponse<Any>

    @POST("/api/appuser/login")
    suspend fun login(
        @Body params: HashMap<String, Any>,
    ): ApiResponse<LoginResultVO>

    @POST("/api/appuser/userinfo")
    suspend fun getUserInfo(): ApiResponse<UserInfoVO>

    @POST("/api/appuser/updateuserinfo")
    suspend fun updateUserInfo(
        @Body params: HashMap<String, Any>,
    ): ApiResponse<UserInfoVO>

    /**
     * The caller builds the part, including its form field name and file body; Retrofit adds it to
     * a multipart/form-data request.
     */
    @POST("/api/appfile/upload")
    @Multipart
    suspend fun uploadFile(
        @Part file: MultipartBody.Part,
    ): ApiResponse<UploadInfoVO>

    @POST("/api/appuser/setalipaynum")
    suspend fun setAlipayNum(
        @Body params: HashMap<String, Any>,
    ): ApiResponse<UserInfoVO>

    @POST("/api/invite/setinvitationcode")
    suspend fun setInvitationCode(
        @Body params: HashMap<String, Any>,
    ): ApiResponse<String>

    @GET("/api/invite/invitationlist")
    suspend fun listInvitations(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResponse<UserListVO>

    @GET("/api/activities/ischeckintoday")
    suspend fun isCheckedInToday(): ApiResponse<Boolean>

    @POST("/api/activities/checkin")
    suspend fun checkIn(): ApiResponse<Any>

    @GET("/api/activities/scorelog")
    suspend fun listScoreLogs(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResponse<ScoreLogListVO>

    @GET("/api/activities/scorecount")
    suspend fun getScoreCount(): ApiResponse<Int>

    @GET("/api/appVersion/CheckAppVersion")
    suspend fun checkAppVersion(
        @Query("app_code") appCode: String,
    ): ApiResponse<AppVersionVO>

    @GET("/api/banner/getbanners")
    suspend fun getBanners(): ApiResponse<BannerListVO>

    /**
     * With Any as the data type, Gson yields maps, lists, strings, booleans or doubles as the JSON
     * dictates, so only status and message have fixed types.
     */
    @POST("/api/ads/ylhverify")
    suspend fun verifyYlhAd(
        @Body params: HashMap<String, Any>,
    ): ApiResponse<Any>

    @POST("/api/withdrawal/apply")
    suspend fun applyWithdrawal(
        @Body params: HashMap<String, Any>,
    ): ApiResponse<Any>

    @GET("/api/prompt/types")
    suspend fun getPromptTypes(): ApiResponse<HomePromptTypeVO>

    /**
     * A keyword (search) keeps only the prompts whose title or content holds it; null sends none.
     */
    @GET("/api/prompt/list")
    suspend fun listPrompts(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("keyword") keyword: String? = null
    ): ApiResponse<PromptListVO>

    /**
     * Shares listPrompts' path but filters by type_id, which is always sent because it is a
     * non-null Int.
     */
    @GET("/api/prompt/list")
    suspend fun listPromptsByType(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type_id") typeid: Int
    ): ApiResponse<PromptListVO>

    @POST("/api/appuser/destroy")
    suspend fun destroyAccount(): ApiResponse<Any>

    @GET
    @Streaming
    fun downloadFile(@Url fileUrl: String): Call<ResponseBody>
}
