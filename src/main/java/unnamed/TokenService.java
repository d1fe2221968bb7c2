/*
 * Background service that POSTs two form fields, the app id and the package name, to a resolved
 * endpoint with Volley. It sets the boolean setting "isToken" when the JSON reply has a true
 * "status". Network errors are ignored, leaving the setting as it was.
 */
package unnamed;

import android.app.IntentService;
import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.u.securekeys.SecureEnvironment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TokenService extends IntentService {

    public TokenService() {
        super("TokenIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // onHandleIntent runs on the IntentService worker thread, but the request itself is queued
        // and answered asynchronously.
        fetchToken();
    }

    private void fetchToken() {

        try {
            String url = SecureEnvironment.getString("api_gcm");

            StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {

                            try {
                                // Empty or null replies are skipped. A reply that is not JSON or
                                // lacks a boolean status throws, and the exception is only
                                // printed.
                                if (response != null && !response.equals("")) {
                                    JSONObject jsonObject = new JSONObject(response);
                                    boolean isSuccess = jsonObject.getBoolean("status");
                                    if (isSuccess) {
                                        AppSettings.putBoolean(TokenService.this, "isToken", true);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("app_id", SecureEnvironment.getString("app_id"));
                    params.put("device_token", TokenService.this.getPackageName());
                    return params;
                }
            };

            Volley.newRequestQueue(this).add(postRequest);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even when building or queuing the request throws.
            stopSelf();
        }


    }
}
