/*
 * Each test opens the second adhyay's second slok through AdhyayListTest and checks the
 * translation screen: copy, the share dialog's size and cancel, text sharing, image sharing with
 * and without storage, and the permission-result paths. AsyncTask background work runs at once on
 * the calling thread, but results posted to the main looper wait for an idle, which is why
 * sharedWith idles before reading the chooser. Chooser intents are unwrapped so that each test
 * checks the inner ACTION_SEND.
 */
package com.dalroren.bhagvad.gita.adhyay;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.dalroren.bhagvad.gita.adhyay.activity.TranslationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TranslationTest {

    /**
     * The order matters: assertArrayEquals compares it with the requested permissions position by
     * position.
     */
    static final String[] STORAGE = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
    /**
     * Labels and texts are joined by two newlines, matching the slok that slok(1, 1) opens.
     */
    static final String TEXT = "Slok\n\nSecond sample slok of adhyay two.\n\n"
            + "Translation\n\nTranslation of the second sample slok of adhyay two.";

    TranslationActivity slok;

    @Before
    public void openSlok() throws Exception {
        // FileProvider keeps the roots that it read for the whole process; each test has its own
        // external storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Runnable::run makes execute do the background work synchronously; onPostExecute still
        // waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        slok = AdhyayListTest.slok(1, 1);
    }

    Dialog shareDialog() {
        slok.shareButton.performClick();
        // The share button shows a new dialog, so the latest dialog is that one.
        return ShadowDialog.getLatestDialog();
    }

    Intent sharedWith(String title) {
        // Idle first, so that posted results such as a finished image task have started the
        // chooser.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(slok).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the real share intent in EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    @Test
    public void copyPutsSlokAndTranslationOnTheClipboard() {
        slok.copyButton.performClick();
        ClipboardManager clipboard = slok.getSystemService(ClipboardManager.class);
        assertEquals(TEXT, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareDialogIsScreenWidthLessHundredAndCancelCloses() {
        Dialog dialog = shareDialog();
        DisplayMetrics metrics = new DisplayMetrics();
        slok.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The width is the display width less 100 pixels; a 320-pixel display gives 220.
        assertEquals(metrics.widthPixels - 100, dialog.getWindow().getAttributes().width);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_cancle).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareAsTextSendsTheCopiedText() {
        Dialog dialog = shareDialog();
        dialog.findViewById(R.id.cl_text).performClick();
        assertFalse(dialog.isShowing());
        // The text chooser is titled with the app name, Adhyay here.
        Intent send = sharedWith("Adhyay");
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(TEXT, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareAsImageWithStorageWritesThePngAndServesIt() throws Exception {
        // Granting before the click makes checkStoragePermission pass, so the task starts without
        // a request.
        shadowOf(slok.getApplication()).grantPermissions(STORAGE);
        shareDialog().findViewById(R.id.cl_image).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The progress dialog is up as soon as the task starts and closes only when its result
        // runs.
        assertTrue(progress.isShowing());

        Intent send = sharedWith("Share Image");
        assertFalse(progress.isShowing());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Adhyay", send.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The authority ends in .provider, and the path repeats the file's location under external
        // storage.
        assertEquals("content://com.dalroren.bhagvad.gita.adhyay.provider/BhagvadGite/.temo/temp_share.png", uri.toString());
        File png = new File(Environment.getExternalStorageDirectory(), "BhagvadGite/.temo/temp_share.png");
        try (InputStream served = slok.getContentResolver().openInputStream(uri)) {
            // Reading through the resolver must give exactly the bytes written to the file.
            assertArrayEquals(Files.readAllBytes(png.toPath()), served.readAllBytes());
        }
        // The top-left pixel must be this opaque colour, so the picture is drawn over that
        // background.
        assertEquals(0xFFFFF3D6, BitmapFactory.decodeFile(png.getPath()).getPixel(0, 0));
    }

    @Test
    public void shareAsImageThatCannotBeSavedClosesTheProgressAndSharesNothing() throws Exception {
        shadowOf(slok.getApplication()).grantPermissions(STORAGE);
        // A plain file named BhagvadGite stops the folder from being made, so saving the PNG
        // fails.
        new File(Environment.getExternalStorageDirectory(), "BhagvadGite").createNewFile();
        shareDialog().findViewById(R.id.cl_image).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The idle lets the failed task's result run; it must close the progress dialog and start
        // nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        assertNull(shadowOf(slok).getNextStartedActivity());
    }

    @Test
    public void shareAsImageAsksForStorageAndGoesOnOnceGranted() {
        shareDialog().findViewById(R.id.cl_image).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(slok).getLastRequestedPermission();
        // With storage not granted, the click asks for both permissions with code 1 instead of
        // sharing.
        assertEquals(1, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // Robolectric records the system permission request as a started activity.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(slok).getNextStartedActivity().getAction());

        shadowOf(slok.getApplication()).grantPermissions(STORAGE);
        // Once storage is granted, the result callback carries the share on to an image chooser.
        slok.onRequestPermissionsResult(1, STORAGE, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_SEND, sharedWith("Share Image").getAction());
    }

    @Test
    public void storageRefusedForGoodOffersSettingsAndARationaleAsksAgain() {
        int[] denied = {PERMISSION_DENIED, PERMISSION_DENIED};
        // Denied with no rationale to show means refused for good: a dialog appears and no new
        // request is made.
        slok.onRequestPermissionsResult(1, STORAGE, denied);
        AlertDialog required = AdhyayListTest.latestAlert();
        assertEquals("Permissions Required", AdhyayListTest.title(required));
        assertNull(shadowOf(slok).getLastRequestedPermission());
        // Its negative button opens this app's details screen in Settings.
        AdhyayListTest.press(required, AlertDialog.BUTTON_NEGATIVE);
        Intent settings = shadowOf(slok).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + slok.getPackageName(), settings.getDataString());

        // When a rationale is due, the same denial asks again with code 1.
        shadowOf(slok.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        slok.onRequestPermissionsResult(1, STORAGE, denied);
        assertEquals(1, shadowOf(slok).getLastRequestedPermission().requestCode);
    }

    @Test
    public void emptyPermissionResultDoesNothing() {
        // Empty arrays show no dialog, request nothing and start nothing.
        slok.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(slok).getLastRequestedPermission());
        assertNull(shadowOf(slok).getNextStartedActivity());
    }
}
