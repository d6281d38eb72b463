/*
 * Checks that the app's Gson models match what the test backend serves. Each test fetches one
 * endpoint through the app's Retrofit clients and checks one parsed value. It then takes the raw
 * reply the backend recorded for that path and checks it against the model's @SerializedName
 * fields, recursing into fields whose type, or List element type, is a class in the model package.
 * The @Before method stores an access token before any test makes a request.
 */
package com.taldavel.partner.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.VendorApplication;
import com.taldavel.partner.backend.PartnerBackend;
import com.taldavel.partner.model.referearn.commisionList.CommisionListModel;
import com.taldavel.partner.model.reward_model.ScratchSpinListModel;
import com.taldavel.partner.model.wallet.BalanceResponse;
import com.taldavel.partner.network.MockClientWsp;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.SharedPrefUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * Each group of models reads the JSON the backend serves: every key a model names is served, and
 * the values arrive through the app's own clients.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelJsonTest {

    @Rule
    public final BackendRule server = new BackendRule();
    private PartnerBackend backend;

    @Before
    public void signIn() {
        backend = server.backend;
        SharedPrefUtils.setAuthToken(VendorApplication.getAppContext(), "seed-access-token");
    }

    @Test
    public void authTokensGroup() throws Exception {
        HashMap<String, String> form = new HashMap<>();
        form.put("refresh_token", "seed-refresh-token");
        // The form carries the seeded refresh token. The access token returned must equal the one
        // the backend state holds for its first user.
        ApiResponse<AuthTokenData> reply = RestClient.webAuthServices().refreshToken(form).execute().body();
        JsonObject user = backend.state().getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals(user.get("access_token").getAsString(), reply.getData().getAuthorization().getAccess_token());
        // Replies wrapped in a data member are checked from that member. Others, such as the WSP
        // summary, are checked whole.
        assertKeysServed(AuthTokenData.class, served("/api/v1/refresh-token").getAsJsonObject().get("data"));
    }

    @Test
    public void billsGroup() throws Exception {
        BillsModel bills = RestClient.webServices().getCompletePartnerBills(1, 0, "desc", "").execute().body().getData();
        assertEquals("2004", bills.getBills().get(0).getBillId());
        assertKeysServed(BillsModel.class, served("/api/v1/get-partner-bills").getAsJsonObject().get("data"));
    }

    @Test
    public void wspGroup() throws Exception {
        WspSummaryData summary = MockClientWsp.webServices().getWspSummarydata(1).execute().body();
        assertEquals(10, summary.getData().size());
        assertKeysServed(WspSummaryData.class, served("/v1/summary"));
    }

    @Test
    public void listingsGroup() throws Exception {
        OutletsResponseData outlets = RestClient.webServices().getOutlets(1).execute().body().getData();
        assertEquals(11L, outlets.getOutlets().get(0).getId());
        assertKeysServed(OutletsResponseData.class, served("/api/v1/outlets").getAsJsonObject().get("data"));
    }

    @Test
    public void rewardsGroup() throws Exception {
        ScratchSpinListModel cards = RestClient.webServicesScratchwin().getRewardwinList("1").execute().body();
        assertEquals(2, cards.getData().get(1).getSpinWheelWinningId().intValue());
        assertKeysServed(ScratchSpinListModel.class, served("/v1/partner/cards"));
    }

    @Test
    public void walletGroup() throws Exception {
        BalanceResponse balance = RestClient.webServicesWallet().getWalletBalance().execute().body();
        assertEquals("1,520.75", balance.getData().getBalance_indian_format());
        assertKeysServed(BalanceResponse.class, served("/v1/wallet"));
    }

    @Test
    public void referralGroup() throws Exception {
        CommisionListModel commissions = RestClient.webServices().getCommissionList().execute().body();
        assertEquals(2, commissions.getData().size());
        assertKeysServed(CommisionListModel.class, served("/api/v1/customer-commission"));
    }

    /** The JSON the backend answered the app's last request to the path with. */
    private JsonElement served(String path) {
        // The loop keeps overwriting, so if the path was requested more than once, the last reply
        // is the one parsed.
        String reply = null;
        for (PartnerBackend.Request request : backend.requests()) {
            if (request.path.equals(path)) {
                reply = request.reply;
            }
        }
        return JsonParser.parseString(reply);
    }

    /** Every @SerializedName key of the model, and of the models it holds, is in the served JSON. */
    private static void assertKeysServed(Class<?> model, JsonElement json) {
        // A list is checked through its first element only, so it must be non-empty. A served []
        // fails here, with the model name in the message.
        if (json.isJsonArray()) {
            assertTrue(model.getSimpleName() + ": the served list is empty", json.getAsJsonArray().size() > 0);
            json = json.getAsJsonArray().get(0);
        }
        for (Field field : model.getDeclaredFields()) {
            SerializedName name = field.getAnnotation(SerializedName.class);
            if (name == null) {
                continue;
            }
            // The JSON is taken as an object only once an annotated field is found, so a model
            // with no @SerializedName fields passes any JSON.
            JsonObject object = json.getAsJsonObject();
            assertTrue(model.getSimpleName() + " reads \"" + name.value() + "\", which is not served", object.has(name.value()));
            // Nesting is followed only for model-package types with a served value. A JSON null or
            // an empty list is accepted as is, and a field of the model's own class is not
            // descended into, which stops direct self-recursion.
            Class<?> inner = modelClass(field.getGenericType());
            JsonElement value = object.get(name.value());
            if (inner != null && inner != model && !value.isJsonNull()
                    && !(value.isJsonArray() && value.getAsJsonArray().size() == 0)) {
                assertKeysServed(inner, value);
            }
        }
    }

    private static Class<?> modelClass(Type type) {
        // A List<X> is unwrapped to X. Arrays, other generic types, and classes outside the model
        // package return null and are not descended into.
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == List.class) {
            type = ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        if (type instanceof Class && ((Class<?>) type).getName().startsWith("com.taldavel.partner.model")) {
            return (Class<?>) type;
        }
        return null;
    }
}
