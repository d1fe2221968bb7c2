/*
 * Fetches the app's remote configuration with a Volley GET and spreads it into AppSettings. The
 * raw JSON is cached under "data", three values go into static fields, and seven ad identifiers
 * are saved as string settings keyed by the same resolved names used to read them. The Context
 * passed in must also implement LoadCallback. Every outcome ends by casting it and calling
 * onComplete: success, a parse exception, a network error or a failure while building the request.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.u.securekeys.SecureEnvironment;

import org.json.JSONObject;

public class AppConfigLoader {

    public void loadAppConfig(final Context context) {

        try {

            // A new request queue is created on each call; Volley delivers the listener callbacks
            // on the main thread.
            RequestQueue requestQueue = Volley.newRequestQueue(context);

            // The URL joins three parts with slashes: the resolved base, the value resolved for
            // "app_id", and the package name. A base B and id 7 for package p.q give B/7/p.q.
            String url = SecureEnvironment.getString("api_splash") + "/" + SecureEnvironment.getString("app_id") + "/" + context.getPackageName();
            JsonObjectRequest configRequest = new JsonObjectRequest(Request.Method.GET, url,
                    new JSONObject(),
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject jsonObject) {

                            try {
                                if (jsonObject != null) {


                                    Log.e("response", "" + jsonObject.toString());
                                    // The raw response is stored before any field is read, so it
                                    // stays saved even when later parsing throws.
                                    AppSettings.putString(context, "data", jsonObject.toString());

                                    JSONObject data = jsonObject.getJSONObject("app_data");

                                    if (data != null) {
                                        // getString throws when a key is absent, which skips every
                                        // later step and lands in the catch below; values already
                                        // written stay written.
                                        AppSettings.privacy = data.getString(SecureEnvironment.getString("privacy"));
                                        AppSettings.account = data.getString(SecureEnvironment.getString("account"));
                                        // approved becomes true only when the field reads exactly
                                        // "1"; "0", "true" or an empty string all give false.
                                        if (data.getString(SecureEnvironment.getString("approve")) != null && !data.getString(SecureEnvironment.getString("approve")).equals("")
                                                && data.getString(SecureEnvironment.getString("approve")).equals("1")) {

                                            AppSettings.approved = true;

                                        }else{
                                            AppSettings.approved = false;
                                        }

                                        AppSettings.putString(context, SecureEnvironment.getString("fb_banner"), data.getString(SecureEnvironment.getString("fb_banner")));
                                        AppSettings.putString(context, SecureEnvironment.getString("fb_inter"), data.getString(SecureEnvironment.getString("fb_inter")));
                                        AppSettings.putString(context, SecureEnvironment.getString("fb_native"), data.getString(SecureEnvironment.getString("fb_native")));
                                        AppSettings.putString(context, SecureEnvironment.getString("admob_inter"), data.getString(SecureEnvironment.getString("admob_inter")));
                                        AppSettings.putString(context, SecureEnvironment.getString("admob_native"), data.getString(SecureEnvironment.getString("admob_native")));
                                        AppSettings.putString(context, SecureEnvironment.getString("admob_banner"), data.getString(SecureEnvironment.getString("admob_banner")));
                                        AppSettings.putString(context, SecureEnvironment.getString("admob_video"), data.getString(SecureEnvironment.getString("admob_video")));

                                    }

                                    // getJSONArray throws if "app_list" is missing or not an
                                    // array, so completion then comes from the catch instead.
                                    if (jsonObject.getJSONArray("app_list") != null) {
                                        callback = (LoadCallback) context;
                                        callback.onComplete();
                                    }
                                } else {
                                    callback = (LoadCallback) context;
                                    callback.onComplete();
                                }
                            } catch (Exception et) {
                                et.printStackTrace();
                                callback = (LoadCallback) context;
                                callback.onComplete();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    callback = (LoadCallback) context;
                    callback.onComplete();
                }
            });


            requestQueue.add(configRequest);
        } catch (Exception e) {
            e.printStackTrace();

            callback = (LoadCallback) context;
            callback.onComplete();
        }


    }
    /**
     * Reassigned from the context right before each onComplete call.
     */
    LoadCallback callback;
    public interface LoadCallback{
        public void onComplete();
    }
}
