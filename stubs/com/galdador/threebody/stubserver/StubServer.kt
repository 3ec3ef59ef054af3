// Stand-in for the app's own backend (the server behind https://api.example cannot be had): a small
// in-memory HTTP server on loopback answering network/ApiService's endpoints as
// {status, message, data}. Prompt, type, banner and version data come from stubdata.json beside it
// on the class path (src/main/resources/com/galdador/threebody/stubserver/); the banner images and
// pages, prompt images, uploaded files and the update APK are served by the server itself under
// /files/. The SMS gateway is stood in for by printing the code on the console; the AI model by a
// reply made from the question.
package com.galdador.threebody.stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Random
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.text.Charsets.ISO_8859_1
import kotlin.text.Charsets.UTF_8

class StubServer private constructor(private var http: HttpServer) {
    private val address = http.address
    /** Where the app must point: set it as the system property BASE_URL_PROPERTY. */
    val baseUrl = "http://127.0.0.1:${http.address.port}"

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val data = StubServer::class.java.getResourceAsStream("stubdata.json")!!
        .use { JsonParser.parseReader(InputStreamReader(it, UTF_8)).asJsonObject }
    private val files = HashMap<String, Pair<String, ByteArray>>()
    private val codes = ConcurrentHashMap<String, String>()
    private val users = LinkedHashMap<String, User>()
    private val tokens = HashMap<String, User>()
    private val transIds = HashSet<String>()
    private val random = Random()
    private var nextUserId = 10001
    private var uploads = 0

    private val types = data.getAsJsonArray("types").map { it.asJsonObject }
        .associate { it["id"].asInt to mapOf("id" to it["id"].asInt, "name" to it["name"].asString) }
    private val prompts = data.getAsJsonArray("prompts").mapIndexed { i, e ->
        val p = e.asJsonObject
        val image = "prompt-${i + 1}.png"
        files[image] = "image/png" to png(image)
        mapOf(
            "id" to i + 1, "title" to p["title"].asString, "imageUrl" to url(image),
            "content" to p["content"].asString, "typeInfo" to types.getValue(p["type"].asInt)
        )
    }
    private val banners = data.getAsJsonArray("banners").map { e ->
        val b = e.asJsonObject
        val page = b["page"].asString
        val image = b["image"].asString
        files[page] = page(b["title"].asString)
        files[image] = "image/png" to png(image)
        mapOf(
            "id" to b["id"].asInt, "title" to b["title"].asString, "url" to url(page),
            "type" to b["type"].asInt, "imgUrl" to url(image)
        )
    }
    private val version = data.getAsJsonObject("version").let { v ->
        val apk = v["apk"].asString
        files[apk] = "application/vnd.android.package-archive" to apk(v["version_name"].asString)
        mapOf(
            "version_name" to v["version_name"].asString, "version_code" to v["version_code"].asInt,
            "version_info" to v["version_info"].asString, "status" to v["status"].asBoolean,
            "ismust" to v["ismust"].asBoolean, "url" to url(apk)
        )
    }

    /** The two protocol pages that the app opens (strings platform_server_protocol, user_privacy_protocol). */
    private val pages = mapOf("/protocol/service.html" to page("用户服务协议"), "/protocol/privacy.html" to page("隐私政策"))

    private class User(val id: String, val phone: String) {
        var nickname = "用户${phone.takeLast(4)}"
        var avatar = ""
        var inviter = ""
        var alipayNum = ""
        var realName = ""
        var chats = CHAT_ALLOWANCE
        var lastCheckIn: LocalDate? = null
        /** Score log, newest first. */
        val log = ArrayList<Map<String, Any>>()

        fun points() = log.sumOf { it["points"] as Int }

        fun addPoints(points: Int, source: Int) {
            val time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
            log.add(0, mapOf("time" to time, "user_id" to id, "points" to points, "source" to source))
        }

        fun info() = mapOf(
            "userId" to id, "nickname" to nickname, "phone" to phone, "avatar" to avatar,
            "invitationCode" to inviter, "selfIntroduction" to "", "goldCoin" to points(),
            "alipayNum" to alipayNum, "realName" to realName
        )
    }

    /** A failed answer: status -1 asks for login, any other non-zero status carries the reason. */
    private class Fail(val status: Int, message: String) : Exception(message)

    private inner class Call(val exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes()
        val json: JsonObject by lazy {
            if (body.isEmpty()) JsonObject() else JsonParser.parseString(String(body, UTF_8)).asJsonObject
        }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

        fun param(name: String): String =
            json[name]?.takeUnless { it.isJsonNull }?.asString ?: throw Fail(1, "缺少参数 $name")

        fun user(): User = tokens[exchange.requestHeaders.getFirst("token")] ?: throw Fail(-1, "请先登录")

        /** Page from 1; past the end an empty list. */
        fun <T> page(list: List<T>): List<T> {
            val size = query["pageSize"]?.toIntOrNull() ?: 10
            val page = query["page"]?.toIntOrNull() ?: 1
            return list.drop((page - 1).coerceAtLeast(0) * size).take(size)
        }
    }

    private val routes: Map<String, (Call) -> Any?> = mapOf(
        "POST /api/appsms/sendCode" to { c ->
            val phone = c.param("phone")
            val code = (100000 + random.nextInt(900000)).toString()
            codes[phone] = code
            println("[stub server] SMS code for $phone: $code")
            null
        },
        "POST /api/appuser/login" to { c ->
            val phone = c.param("phone")
            if (codes[phone] == null || codes[phone] != c.param("smscode")) throw Fail(1, "验证码错误")
            codes.remove(phone)
            val user = users.values.find { it.phone == phone }
                ?: User((nextUserId++).toString(), phone).also { users[it.id] = it }
            val token = UUID.randomUUID().toString()
            tokens[token] = user
            mapOf("userinfo" to user.info(), "token" to token)
        },
        "POST /api/appuser/userinfo" to { c -> c.user().info() },
        "POST /api/appuser/updateuserinfo" to { c ->
            val user = c.user()
            val value = c.param("value")
            when (c.param("edit_type")) {
                "1" -> user.avatar = value
                "2" -> user.nickname = value
                "5" -> setInviter(user, value)
                else -> throw Fail(1, "不支持的修改类型")
            }
            user.info()
        },
        "POST /api/appfile/upload" to { c -> c.user(); upload(c) },
        "POST /api/appuser/setalipaynum" to { c ->
            val user = c.user()
            user.alipayNum = c.param("alipay_num")
            user.realName = c.param("real_name")
            user.info()
        },
        "POST /api/appuser/destroy" to { c ->
            val user = c.user()
            users.remove(user.id)
            tokens.values.removeAll { it === user }
            null
        },
        "POST /api/invite/setinvitationcode" to { c ->
            val code = c.param("value")
            setInviter(c.user(), code)
            code
        },
        "GET /api/invite/invitationlist" to { c ->
            val user = c.user()
            mapOf("list" to c.page(users.values.filter { it.inviter == user.id }.map { it.info() }))
        },
        "GET /api/activities/ischeckintoday" to { c -> c.user().lastCheckIn == LocalDate.now() },
        "POST /api/activities/checkin" to { c ->
            val user = c.user()
            if (user.lastCheckIn == LocalDate.now()) throw Fail(1, "今天已经签到过了")
            user.lastCheckIn = LocalDate.now()
            user.addPoints(CHECKIN_POINTS, 1)
            CHECKIN_POINTS
        },
        "GET /api/activities/scorelog" to { c -> mapOf("list" to c.page(c.user().log)) },
        "GET /api/activities/scorecount" to { c -> c.user().points() },
        "POST /api/withdrawal/apply" to { c ->
            val user = c.user()
            val points = c.param("points").toIntOrNull() ?: throw Fail(1, "积分数不正确")
            when {
                user.alipayNum.isEmpty() -> throw Fail(1, "请先绑定支付宝账号")
                points <= 0 -> throw Fail(1, "提现积分须大于 0")
                points > user.points() -> throw Fail(1, "积分不足")
            }
            user.addPoints(-points, 5)
            points
        },
        "POST /api/third/chattimes" to { c -> c.user().chats },
        "POST /api/third/chat" to { c ->
            val user = c.user()
            if (user.chats <= 0) throw Fail(1, "聊天次数已用完，看视频可获得次数")
            val question = c.json.getAsJsonArray("messages")?.lastOrNull()?.asJsonObject?.get("content")?.asString
                ?: throw Fail(1, "缺少参数 messages")
            user.chats--
            "（替身服务器，没有 AI 模型）你问的是：$question"
        },
        "POST /api/ads/ylhverify" to { c ->
            val user = c.user()
            if (!transIds.add(c.param("transid"))) throw Fail(1, "该视频奖励已发放")
            user.chats++
            user.addPoints(VIDEO_POINTS, 2)
            user.chats
        },
        // The CSJ ad network's reward callback: the slot's user id and its trans id.
        "GET /api/ads/csjverify" to { c ->
            val user = users[c.query["user_id"]] ?: throw Fail(1, "用户不存在")
            if (!transIds.add(c.query["trans_id"] ?: throw Fail(1, "缺少参数 trans_id"))) throw Fail(1, "该视频奖励已发放")
            user.chats++
            user.chats
        },
        "GET /api/appVersion/CheckAppVersion" to { _ -> version },
        "GET /api/banner/getbanners" to { _ -> mapOf("list" to banners) },
        "GET /api/prompt/types" to { _ -> mapOf("list" to types.values.toList()) },
        "GET /api/prompt/list" to { c ->
            val type = c.query["type_id"]?.toIntOrNull()
            val keyword = c.query["keyword"].orEmpty()
            val found = prompts.filter {
                (type == null || (it["typeInfo"] as Map<*, *>)["id"] == type) &&
                    (it["title"] as String + it["content"]).contains(keyword)
            }
            mapOf("list" to c.page(found))
        },
    )

    init {
        serve()
    }

    private fun serve() {
        http.createContext("/") { exchange ->
            try {
                answer(exchange)
            } finally {
                exchange.close()
            }
        }
        http.start()
    }

    /** The last SMS code made for this phone and not yet used (what the console printed). */
    fun lastCode(phone: String): String? = codes[phone]

    /** Closes the port, as a server that cannot be reached; the data stays for restart(). */
    fun stop() = http.stop(0)

    /** Serves again on the same port after stop(). */
    fun restart() {
        http = HttpServer.create(address, 0)
        serve()
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val file = if (path.startsWith("/files/")) files[path.removePrefix("/files/")] else pages[path]
        if (exchange.requestMethod == "GET" && file != null) {
            return send(exchange, 200, file.first, file.second)
        }
        val route = routes["${exchange.requestMethod} $path"]
            ?: return send(exchange, 404, "text/plain", "not found: $path".toByteArray(UTF_8))
        val answer = try {
            mapOf("status" to 0, "message" to "成功", "data" to route(Call(exchange)))
        } catch (e: Fail) {
            mapOf("status" to e.status, "message" to e.message)
        } catch (e: Exception) {
            mapOf("status" to 1, "message" to "请求有误：${e.message}")
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).toByteArray(UTF_8))
    }

    private fun send(exchange: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun setInviter(user: User, code: String) {
        if (user.inviter.isNotEmpty()) throw Fail(1, "已经填写过邀请码")
        val inviter = users[code]?.takeIf { it !== user } ?: throw Fail(1, "邀请码无效")
        user.inviter = code
        inviter.addPoints(INVITE_POINTS, 3)
    }

    /** Stores the multipart part "file" and serves it under /files/. */
    private fun upload(c: Call): Any {
        val boundary = c.exchange.requestHeaders.getFirst("Content-Type").orEmpty().substringAfter("boundary=").trim('"')
        val part = String(c.body, ISO_8859_1).split("--$boundary").find { it.contains("name=\"file\"") }
            ?: throw Fail(1, "缺少文件")
        val head = part.substringBefore("\r\n\r\n")
        val name = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: "file"
        val type = Regex("(?i)content-type:\\s*(\\S+)").find(head)?.groupValues?.get(1) ?: "application/octet-stream"
        val key = "upload-${++uploads}.${name.substringAfterLast('.', "bin")}"
        files[key] = type to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(ISO_8859_1)
        return mapOf("file" to mapOf("name" to name, "url" to url(key), "tag" to type))
    }

    private fun url(file: String) = "$baseUrl/files/$file"

    /** A stand-in web page: its title and a line. */
    private fun page(title: String) =
        "text/html; charset=utf-8" to "<html><body><h1>$title</h1><p>stand-in page</p></body></html>".toByteArray(UTF_8)

    companion object {
        /** The app's setting for its server (network/RetrofitHttpManager.BASE_URL_PROPERTY). */
        const val BASE_URL_PROPERTY = "threebody.baseUrl"
        const val CHAT_ALLOWANCE = 3
        const val CHECKIN_POINTS = 10
        const val VIDEO_POINTS = 5
        const val INVITE_POINTS = 20

        /** Starts a server on this port of the loopback interface (0: a free one). */
        @JvmStatic
        fun start(port: Int = 0): StubServer =
            StubServer(HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0))

        /** One server for this process, started on first use, with the app pointed at it. */
        val shared: StubServer by lazy {
            start().also { System.setProperty(BASE_URL_PROPERTY, it.baseUrl) }
        }

        /** A solid square PNG, its colour taken from the name so that images tell apart. */
        private fun png(name: String): ByteArray {
            val size = 32
            val rgb = 0x404040 or (name.hashCode() and 0xBFBFBF)
            val rows = ByteArrayOutputStream()
            repeat(size) {
                rows.write(0)
                repeat(size) { rows.write(rgb shr 16 and 255); rows.write(rgb shr 8 and 255); rows.write(rgb and 255) }
            }
            val idat = ByteArrayOutputStream().also { o -> DeflaterOutputStream(o).use { it.write(rows.toByteArray()) } }
            val out = ByteArrayOutputStream()
            val dout = DataOutputStream(out)
            dout.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
            fun chunk(type: String, body: ByteArray) {
                val crc = CRC32().apply { update(type.toByteArray(ISO_8859_1)); update(body) }
                dout.writeInt(body.size); dout.write(type.toByteArray(ISO_8859_1)); dout.write(body); dout.writeInt(crc.value.toInt())
            }
            chunk("IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(2).put(0).put(0).put(0).array())
            chunk("IDAT", idat.toByteArray())
            chunk("IEND", ByteArray(0))
            return out.toByteArray()
        }

        /** A small zip standing in for the update's APK. */
        private fun apk(versionName: String): ByteArray = ByteArrayOutputStream().also { o ->
            ZipOutputStream(o).use {
                it.putNextEntry(ZipEntry("README.txt"))
                it.write("stand-in APK of version $versionName".toByteArray(UTF_8))
            }
        }.toByteArray()

        /** README start command: serves on the port given (default: a free one) until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 0)
            println("[stub server] serving at ${server.baseUrl} (app setting: -D$BASE_URL_PROPERTY=${server.baseUrl})")
        }
    }
}
