/*
 * Holds a Context, an eh value, an extras Bundle and a nullable AdSize in final fields that only
 * the constructor sets; no getters are declared.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import javax.annotation.Nullable;

public class AdRequestParams {

    private final Context context;
    private final eh adRequest;
    private final Bundle extras;
    @Nullable
    private final AdSize adSize;

    public AdRequestParams(
            Context context, eh adRequest, Bundle extras, @Nullable AdSize adSize) {
        this.context = context;
        this.adRequest = adRequest;
        this.extras = extras;
        this.adSize = adSize;
    }
}
