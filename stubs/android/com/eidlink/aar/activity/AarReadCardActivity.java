// Stands in for eidlink's ID card reading screen.
package com.eidlink.aar.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.eidlink.idocr.sdk.bean.EidlinkResult;

import java.util.UUID;

/**
 * There is no card reader on the JVM: the screen "reads" a card at once and returns RESULT_OK with
 * an EidlinkResult under EXTRA_RESULT, whose reqId is new for each reading.
 */
public class AarReadCardActivity extends Activity {

    public static final String EXTRA_RESULT = "eidLinkResult";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EidlinkResult result = new EidlinkResult(UUID.randomUUID().toString().replace("-", ""));
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, result));
        finish();
    }
}
