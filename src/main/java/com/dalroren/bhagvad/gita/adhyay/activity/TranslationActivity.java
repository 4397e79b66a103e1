/*
 * Shows a single slok with its chapter name and translation, passed in as intent extras, and lets
 * the user copy or share it. Copy puts a plain-text block on the clipboard. Share opens a small
 * dialog whose image, text and cancel options are handled by separate listener classes. Sharing as
 * an image goes through the storage permission: once request code 1 is granted in
 * onRequestPermissionsResult, ShareImageTask draws the middle layout over a background bitmap. It
 * saves the result as a PNG in external storage and offers it to other apps through a FileProvider
 * content URI.
 */
package com.dalroren.bhagvad.gita.adhyay.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.dalroren.bhagvad.gita.adhyay.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.CancelDialogListener;
import unnamed.ImageLayoutClickListener;
import unnamed.TextLayoutClickListener;

public class TranslationActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton, shareButton, copyButton;
    public TextView adhyayText, slokText, translationText;
    public ConstraintLayout midLayout;

    /**
     * These three strings keep the intent extras as received; the copy action reads the shown text
     * back from the TextViews instead.
     */
    public String adhyayName = null;
    public String sloke = null;
    public String translation = null;

    @Override
    public void onBackPressed()
    {
        // hands the back press to the activity's back dispatcher
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translation);

        backButton = findViewById(R.id.iv_back);
        adhyayText = findViewById(R.id.tv_adhyay);
        slokText = findViewById(R.id.tv_sloke);
        translationText = findViewById(R.id.tv_translation);
        shareButton = findViewById(R.id.iv_share);
        copyButton = findViewById(R.id.iv_copy);
        midLayout = findViewById(R.id.cl_mid);

        adhyayName = getIntent().getStringExtra("adhyay_name");
        sloke = getIntent().getStringExtra("sloke");
        translation = getIntent().getStringExtra("translation");

        adhyayText.setText(adhyayName);
        slokText.setText(sloke);
        translationText.setText(translation);

        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.iv_copy) {
            // The clipboard text is two titled blocks: the slok heading resource, a blank line,
            // the slok, a blank line, then the translation heading resource, a blank line and the
            // translation.
            String shareText = getResources().getString(R.string.slok) + "\n\n" + slokText.getText().toString() + "\n\n" +
                    getResources().getString(R.string.translation) + "\n\n" + translationText.getText().toString();
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", shareText);
            clipboard.setPrimaryClip(clip);
        } else if (v.getId() == R.id.iv_share) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_text_image);
            DisplayMetrics displaymetrics = new DisplayMetrics();
            final ConstraintLayout imageLayout = dialog.findViewById(R.id.cl_image);
            final ConstraintLayout textLayout = dialog.findViewById(R.id.cl_text);
            final TextView cancelText = dialog.findViewById(R.id.tv_cancle);

            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int width = displaymetrics.widthPixels;

            // The dialog width is the screen width less 100 pixels, so a 1080-pixel-wide screen
            // gives 980, and its height wraps the content. The transparent window background lets
            // the layout's own drawing show at its edges.
            dialog.getWindow().setLayout(width - 100, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            cancelText.setOnClickListener(new CancelDialogListener(this,dialog));
            imageLayout.setOnClickListener(new ImageLayoutClickListener(this,dialog));
            textLayout.setOnClickListener(new TextLayoutClickListener(this,dialog));
            dialog.show();
        }
    }


    /**
     * Static entry point that defers to the instance check. True means storage is already granted;
     * false means a request with the given code was started, and its answer arrives in
     * onRequestPermissionsResult.
     */
    public static boolean checkStoragePermission(final TranslationActivity context, int PERMISSION_STORAGE) {
        return context.checkOrRequestStoragePermission(PERMISSION_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty permissions array is what the system reports when the request was interrupted,
        // so no decision is made from it.
        if (permissions.length == 0) {
            return;
        }
        boolean allPermissionGranted = true;
        // allPermissionGranted starts true and only a non-granted result turns it false, so an
        // empty grantResults with named permissions counts as granted.
        if (grantResults.length > 0) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allPermissionGranted = false;
                    break;
                }
            }
        }
        if (!allPermissionGranted) {
            boolean somePermissionForeverDenied = false;
            // A permission that should get a rationale causes the whole set for code 1 or 2 to be
            // asked again, once per such permission. Any other permission still not granted is
            // counted as forever denied.
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,permission)) {
                    switch (requestCode) {
                        case 1:
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                            break;
                        case 2:
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
                            break;
                        default:
                            //do nothing
                            break;
                    }

                } else {
                    if (ContextCompat.checkSelfPermission(this,permission) != PackageManager.PERMISSION_GRANTED) {
                        somePermissionForeverDenied = true;
                    }
                }
            }
            // The settings prompt appears only for storage requests (code 1); a forever-denied
            // camera request (code 2) ends here without any message.
            if (somePermissionForeverDenied && requestCode == 1) {

                final AlertDialog.Builder builder = new AlertDialog.Builder(TranslationActivity.this);
                builder.setTitle("Permissions Required");
                builder.setMessage("Please allow permission for storage ");
                DialogInterface.OnClickListener cancelListener=new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                };
                // The positive button is labelled Cancel and only closes the dialog; the negative
                // button is labelled Ok and opens this app's system settings page.
                builder.setPositiveButton("Cancel", cancelListener);
                DialogInterface.OnClickListener settingsListener=new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", TranslationActivity.this.getPackageName(), null));
                        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task
                        // instead of on this activity's back stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                };
                builder.setNegativeButton("Ok", settingsListener);
                // With cancelling turned off, back presses and outside taps do not close the
                // dialog, so the user must pick one of the two buttons.
                builder.setCancelable(false);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

            }
        } else {
            switch (requestCode) {
                case 1:
                    // Only a granted storage request starts the image share; a granted code 2
                    // request does nothing here.
                    new ShareImageTask().execute();
                    break;
                default:
                    //do nothing
                    break;
            }
        }
    }

    public final boolean checkOrRequestStoragePermission(int PERMISSION_STORAGE) {
        // A request is made only when both checks fail. If either write or read is already
        // granted, the method returns true without asking.
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_STORAGE);
            return false;
        }
        return true;
    }

    /**
     * The bitmap takes the view's current size, so the view must already be laid out; a zero width
     * or height makes Bitmap.createBitmap throw IllegalArgumentException. The background is
     * stretched to that size, for example 900 by 600 for a 900 by 600 view, so it shows through
     * transparent parts of the view.
     */
    public Bitmap captureView(View v) {
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);

        // Get the background bitmap, scale it to the canvas and draw it
        Bitmap background = BitmapFactory.decodeResource(getResources(), R.drawable.ic_back_canvas);
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();

        Bitmap resizeBackground = Bitmap.createScaledBitmap(background, canvasWidth, canvasHeight, true);
        canvas.drawBitmap(resizeBackground, 0, 0, null);

        // Draw the view's output into the canvas
        v.draw(canvas);
        return returnedBitmap;
    }


    /**
     * Captures and saves the image in three steps. onPreExecute shows a non-cancelable progress
     * dialog and captures midLayout, doInBackground writes the bitmap to a file, and onPostExecute
     * dismisses the dialog and opens a share chooser. The fields carry the bitmap and the file
     * between these steps.
     */
    public class ShareImageTask extends AsyncTask<Void, Void, Void> {

        public Bitmap bitmap = null;
        public File imageFile;
        public ProgressDialog progressDialog;


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(TranslationActivity.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Capture happens here rather than in doInBackground because drawing a view has to run
            // on the UI thread.
            bitmap = captureView(midLayout);
        }

        @Override
        public Void doInBackground(Void... voids) {

            // The folder is created with any missing parents. The mkdirs result is not checked, so
            // a failure appears later as an exception from createNewFile, which the outer catch
            // prints.
            File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "BhagvadGite" + File.separator + ".temo");
            if (!file.exists()) {
                file.mkdirs();
            }

            try {
                if (bitmap != null) {
                    // The name is fixed, so each share overwrites the previous image;
                    // FileOutputStream truncates the existing file before the new PNG is written.
                    String fileName = "temp_share" + ".png";
                    File imagePath = new File(file, fileName);
                    FileOutputStream fos = null;
                    if (!imagePath.exists()) {
                        imagePath.createNewFile();
                    }
                    // imageFile is set before the write is attempted, so a failed compress still
                    // leaves it pointing at the file.
                    imageFile = imagePath;
                    try {
                        fos = new FileOutputStream(imagePath);
                        // PNG is lossless, so the quality value 100 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.close();
                        // The scan makes the saved file known to the media store; its completion
                        // callback is empty.
                        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{imagePath.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {

                            fos.flush();
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            // The authority string has to match the FileProvider declared for this package.
            // imageFile stays null when no bitmap was captured or the file could not be made;
            // then there is nothing to share.
            if (imageFile == null) {
                return;
            }
            Uri contentUri = FileProvider.getUriForFile(TranslationActivity.this, "com.dalroren.bhagvad.gita.adhyay.provider", imageFile);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getApplicationContext().getResources().getString(R.string.app_name));
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, "Share Image"));
        }
    }
}
