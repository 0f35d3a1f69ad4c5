/*
 * Tests the user use case, the repository and the remote data source below the screens, with a
 * fake RetrofitService standing in for the network. The fake returns a fixed Response for every
 * call and counts the calls. useCase wires it through both data layers, and outcomes collects the
 * flow, checks that Loading comes first and returns the rest. Validation failures are expected to
 * arise with no server call, and status codes and exceptions to map to fixed outcomes.
 */
package com.welrenia.kaprukamobile

import com.briretor.data.entities.login.VerifyCustomer
import com.welrenia.kaprukamobile.data.entities.Result
import com.welrenia.kaprukamobile.data.entities.base.DataModel
import com.welrenia.kaprukamobile.data.entities.createUser.RegisterData
import com.welrenia.kaprukamobile.data.entities.forgot.ForgotData
import com.welrenia.kaprukamobile.data.entities.login.LoginRequest
import com.welrenia.kaprukamobile.data.entities.login.LoginResponse
import com.welrenia.kaprukamobile.data.entities.login.LoginSocialRequest
import com.welrenia.kaprukamobile.data.remote.RetrofitService
import com.welrenia.kaprukamobile.data.remote.users.UserRemoteDataSourceImpl
import com.welrenia.kaprukamobile.data.repositories.PreferenceManager
import com.welrenia.kaprukamobile.data.repositories.user.RepoUserDataSourceImpl
import com.welrenia.kaprukamobile.domain.base.BaseUseCase.ResponseType
import com.welrenia.kaprukamobile.domain.user.UserUseCase.Outcome
import com.welrenia.kaprukamobile.domain.user.UserUseCaseImpl
import com.welrenia.kaprukamobile.util.AppCoroutineDispatchers
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The rules under the sign-in jobs: validation, status mapping and what logout clears. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val retrofit = Retrofit.Builder().baseUrl("https://api.test.example/")
        .addConverterFactory(GsonConverterFactory.create()).build()

    /** The server answers every call with [answer]; [calls] counts what reached it. */
    private class Server(val answer: () -> Response<DataModel<LoginResponse>>) : RetrofitService {
        var calls = 0
        // calls rises only after answer returns, so an answer that throws, as in the IOException
        // cases, is not counted.
        private fun reply() = answer().also { calls++ }
        override suspend fun forgotPassword(forgotData: ForgotData) = reply()
        override suspend fun login(loginRequest: LoginRequest) = reply()
        override suspend fun loginVerify(loginRequest: VerifyCustomer) = reply()
        override suspend fun socialLogin(loginSocialRequest: LoginSocialRequest) = reply()
        override suspend fun register(registerData: RegisterData) = reply()
    }

    /**
     * Builds an HTTP success whose body carries the app-level code; for example, status(101) is
     * HTTP 200 with responseCode 101, and null data inserts nothing.
     */
    private fun status(code: Int, data: LoginResponse? = LoginResponse(email = "ann@mail.example")) =
        Response.success(DataModel<LoginResponse>().apply { responseCode = code; data?.let { insert(it) } })

    /**
     * Unconfined in all three slots keeps the work on the calling thread, so runBlocking in
     * outcomes sees the whole flow.
     */
    private fun useCase(server: Server) = UserUseCaseImpl(
        AppCoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        RepoUserDataSourceImpl(UserRemoteDataSourceImpl(server, retrofit)))

    /** What a call emits after Loading. */
    private fun outcomes(server: Server = Server { status(200) }, call: suspend UserUseCaseImpl.() -> kotlinx.coroutines.flow.Flow<Outcome>) =
        runBlocking { useCase(server).call().toList() }.also { assertEquals(Outcome.Loading, it.first()) }.drop(1)

    /**
     * The defaults form a valid registration, so each case changes one argument; note the device
     * sits between the password and its confirmation.
     */
    private fun register(first: String = "Ann", email: String = "ann@mail.example", password: String = "secret12",
                         confirm: String = password, phone: String = "0771234567") =
        RegisterData(first, "Perera", email, phone, password, "device", confirm)

    @Test
    fun registerChecksTheFormBeforeAnyCall() {
        val server = Server { status(200) }
        // Each invalid form yields exactly one outcome; a non-numeric phone is expected to report
        // InvalidEmailFormat.
        for ((data, outcome) in listOf(
            register(first = " ") to Outcome.InvalidName,
            register(email = "") to Outcome.InvalidEmail,
            register(email = "ann@") to Outcome.InvalidEmailFormat,
            register(password = "abc") to Outcome.WeakPassword,
            register(confirm = " ") to Outcome.InvalidConfirmPassword,
            register(confirm = "secret13") to Outcome.PasswordMismatch,
            register(phone = "call me") to Outcome.InvalidEmailFormat,
        )) assertEquals(listOf(outcome), outcomes(server) { register(data) })
        // All seven validation cases stopped before reaching Server.
        assertEquals(0, server.calls)
        // A valid form with code 200 comes back as a Response tagged REGISTER, and code 101
        // becomes AlreadyExist.
        assertEquals(ResponseType.REGISTER, (outcomes(server) { register(register()) }.single() as Outcome.Response).responseType)
        assertEquals(listOf(Outcome.AlreadyExist), outcomes(Server { status(101) }) { register(register()) })
    }

    @Test
    fun loginNeedsAnEmailAPasswordOfSixToTwentyAndADevice() {
        // Passwords of five and twenty-one characters both fail, and an empty device gives
        // UnknownError, not a field error.
        for ((request, outcome) in listOf(
            LoginRequest(" ", "secret12", "device") to Outcome.InvalidEmail,
            LoginRequest("ann", "secret12", "device") to Outcome.InvalidEmailFormat,
            LoginRequest("ann@mail.example", "12345", "device") to Outcome.InvalidPassword,
            LoginRequest("ann@mail.example", "x".repeat(21), "device") to Outcome.InvalidPassword,
            LoginRequest("ann@mail.example", "secret12", "") to Outcome.UnknownError,
        )) assertEquals(listOf(outcome), outcomes { login(request) })
        assertEquals(listOf(Outcome.InvalidUser), outcomes(Server { status(110) }) { login(LoginRequest("ann@mail.example", "secret12", "d")) })
    }

    @Test
    fun verifyChecksTheContactForItsTypeAndAVerifiedAnswerWithoutDataStillGoesOn() {
        // The type field decides the check: a blank contact under phone or an empty one under
        // email is InvalidEmail, a blank type is InvalidEmailFormat, and a blank device is
        // UnknownError.
        for ((request, outcome) in listOf(
            VerifyCustomer("phone", " ", "", "device") to Outcome.InvalidEmail,
            VerifyCustomer("email", "", "", "device") to Outcome.InvalidEmail,
            VerifyCustomer(" ", "", "", "device") to Outcome.InvalidEmailFormat,
            VerifyCustomer("phone", "0771234567", "", " ") to Outcome.UnknownError,
        )) assertEquals(listOf(outcome), outcomes { loginVerify(request) })
        // Answers 200 with a message and no inserted data, and verify is still expected to emit a
        // Response tagged VERIFY_LOGIN.
        val verified = Server {
            Response.success(DataModel<LoginResponse>().apply { responseCode = 200 }.also {
                BaseModelMessage.set(it, "Customer verified") })
        }
        val answer = outcomes(verified) { loginVerify(VerifyCustomer("phone", "0771234567", "", "device")) }.single()
        assertEquals(ResponseType.VERIFY_LOGIN, (answer as Outcome.Response).responseType)
    }

    @Test
    fun forgotAndSocialMapTheirFailures() {
        // Forgot uses the same email checks, with 101 meaning InvalidUser; social login maps 110
        // to UnknownError and IOException to NetworkError.
        assertEquals(listOf(Outcome.InvalidEmail), outcomes { forgot(ForgotData(" ")) })
        assertEquals(listOf(Outcome.InvalidEmailFormat), outcomes { forgot(ForgotData("ann")) })
        assertEquals(listOf(Outcome.InvalidUser), outcomes(Server { status(101) }) { forgot(ForgotData("ann@mail.example")) })
        val social = LoginSocialRequest("ann@mail.example", "Ann", "", "device", "token", "Android", "google")
        assertEquals(listOf(Outcome.UnknownError), outcomes(Server { status(110) }) { socialLogin(social) })
        assertEquals(listOf(Outcome.NetworkError), outcomes(Server { throw IOException("offline") }) { socialLogin(social) })
    }

    @Test
    fun serverStatusesMapToResults() = runBlocking {
        fun source(answer: () -> Response<DataModel<LoginResponse>>) = UserRemoteDataSourceImpl(Server(answer), retrofit)
        val request = LoginRequest("ann@mail.example", "secret12", "d")
        // Both 100 and 200 count as success, 101 is NOT_FOUND and 110 is INVALID_DATA.
        for ((code, result) in listOf(100 to Result.Status.NETWORK_SUCCESS, 200 to Result.Status.NETWORK_SUCCESS,
                101 to Result.Status.NOT_FOUND, 110 to Result.Status.INVALID_DATA)) {
            assertEquals(result, source { status(code) }.login(request).status)
        }
        val refused = source {
            // An HTTP 500 takes its message from the responseMessage field of the JSON error body.
            Response.error(500, ResponseBody.create(MediaType.get("application/json"), """{"responseMessage":"Server down"}"""))
        }.login(request)
        assertEquals(Result.Status.ERROR to "Server down", refused.status to refused.message)
        // HTTP 200 with an unlisted code such as 300 becomes ERROR with the body's message, and
        // IOException becomes NETWORK_FAILURE.
        val declined = source { status(300).also { BaseModelMessage.set(it.body()!!, "Try again later") } }.login(request)
        assertEquals(Result.Status.ERROR to "Try again later", declined.status to declined.message)
        assertEquals(Result.Status.NETWORK_FAILURE, source { throw IOException("offline") }.login(request).status)
    }

    @Test
    fun logoutClearsTheLoginButKeepsTheRest() {
        val prefs = TestApp.prefs
        val manager = PreferenceManager(prefs)
        // Every value is filled first so the assertions can tell cleared values from kept ones.
        manager.changeLoginValue(true); manager.countValue(2); manager.otp("1234"); manager.phoneNumber("0771234567")
        manager.email("ann@mail.example"); manager.fcmToken("token-1"); manager.setOnboardDisplayed(true)
        manager.userData("Ann", "Perera", "ann@mail.example", "0771234567", "device", "1001")
        manager.clearDataClickOnLogout()
        // Logout resets the login flag to false and the count to 0, and empties the OTP, phone and
        // email.
        assertEquals(listOf(false, 0, "", "", ""), listOf(manager.getCheckLogin(), manager.getCountValue, manager.getOtp,
            manager.getPhoneNumber, manager.getEmail))
        // Logout keeps the names, uid, device id, FCM token and onboarding flag.
        assertEquals(listOf<Any?>("Ann", "1001", "device", "token-1", true), listOf(manager.getFirstName, manager.getUid,
            manager.getDeviceId, manager.getToken, manager.getOnboardDisplayed()))
    }

    /** Sets BaseModel's MESSAGE as Gson does when it reads an answer. */
    private object BaseModelMessage {
        /**
         * getDeclaredField searches only BaseModel itself, so renaming rawMessage or moving it to
         * another class breaks both callers above.
         */
        fun set(model: DataModel<*>, message: String) =
            com.welrenia.kaprukamobile.data.entities.base.BaseModel::class.java.getDeclaredField("rawMessage")
                .apply { isAccessible = true }.set(model, message)
    }
}
