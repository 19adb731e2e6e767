package privacy;

import android.content.Context;

import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.log.CommonLog;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The privacy server's answer to the home screen's check: when the policy changed since the time
 * stored, it stores the new time and policy addresses and sets key_privacy_is_update, so the home
 * screen asks for consent again. Answer: {"updateTime":"yyyy-MM-dd HH:mm:ss","privacyUrl":..,"userUrl":..}.
 */
public final class PrivacyRequestCallback implements Callback {
    private final Context context;

    public PrivacyRequestCallback(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        CommonLog.e("PrivacyRequestCallback", "privacy check failed: " + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (!response.isSuccessful() || response.body() == null) {
            response.close();
            return;
        }
        try {
            JSONObject answer = new JSONObject(response.body().string());
            String updateTime = answer.optString("updateTime");
            String stored = CommonSharedP.get(context, "key_privacy_update_time", "");
            if (updateTime.isEmpty() || updateTime.equals(stored)) {
                return;
            }
            CommonSharedP.set(context, "key_privacy_policy_url", answer.optString("privacyUrl"));
            CommonSharedP.set(context, "key_privacy_user_url", answer.optString("userUrl"));
            // The first answer only records the current policy; a later change asks again.
            CommonSharedP.set(context, "key_privacy_is_update", !stored.isEmpty());
            CommonSharedP.set(context, "key_privacy_update_time", updateTime);
        } catch (Exception e) {
            CommonLog.e("PrivacyRequestCallback", "bad privacy answer: " + e.getMessage());
        }
    }
}
