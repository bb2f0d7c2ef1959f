/*
 * Shows the signed-in user's details from UserSession and lets the user replace the profile
 * picture. Tapping the picture checks camera and storage permissions, then offers camera or
 * gallery. onActivityResult turns the returned picture into the static profileImageFile, previews
 * it and calls the presenter's submitProfile. The presenter validates the file and calls back
 * showConfirmDialog, whose yes button checks connectivity and starts the upload behind the
 * progress dialog. Each ProfileView callback dismisses that dialog first, and a successful upload
 * stores the new URL in UserSession and reloads the picture from the server.
 */
package com.lanbefen.userProfile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkChecker;
import com.lanbefen.constants.ApiConfig;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.permission.PermissionHelper;
import com.lanbefen.userProfile.image.ProfileImage;

import in.cylatec.R;
import in.cylatec.b.UserProfileBaseBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserProfileActivity extends AppCompatActivity implements ProfileView {

    UserProfileBaseBinding binding;
    /**
     * Holds this activity, so dialogs and helpers get an Activity context; PermissionHelper needs
     * one to request permissions.
     */
    Context context =this;
    Uri imageUri = null;
    /**
     * Path given to the camera as its output file; read back in onActivityResult and cleared after
     * each handled result.
     */
    String cameraImagePath = "";
    /**
     * Request codes told apart in onActivityResult; any other code arriving with RESULT_OK and an
     * Intent gets the capture error.
     */
    static int GALLERY_REQUEST = 2;
    static int CAMERA_REQUEST = 4;

    MessageHelper uploader;
    TextView balanceText;
    /**
     * Static, so the chosen file is shared by all instances and outlives a recreated activity
     * within the process; getProfileImageFile hands it to the presenter.
     */
    static File profileImageFile;
    ProfilePresenter presenter;
    PermissionHelper permissionHelper;
    NetworkChecker networkChecker = new NetworkChecker();
    ProgressHelper progressHelper;




    /**
     * Opens a chooser with a transparent background, sized to the full display in pixels. Tapping
     * the blank area dismisses it, and each option dismisses it before launching its intent.
     */
    private void showImageSourceDialog()
    {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        final Dialog dialog = new Dialog(context, R.style.transparentBackground);
        // Feature 1 is Window.FEATURE_NO_TITLE, so no title bar takes space above the layout.
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_intent_camera_or_gallery);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtCamera = dialog.findViewById(R.id.txtCamera);
        TextView txtGallery = dialog.findViewById(R.id.txtGallery);

        LinearLayout linearLayoutBlank = dialog.findViewById(R.id.layoutBlank);

        linearLayoutBlank.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txtCamera.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) {

                dialog.dismiss();
                UserProfileActivity.this.overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                openCamera();
            }
        });

        txtGallery.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) {
                dialog.dismiss();
                UserProfileActivity.this.overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                openGallery();
            }
        });

        if (dialog.getWindow() != null)
        {
            // Full display size lets the blank area cover the screen around the two options, so
            // any outside tap closes the chooser.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().getAttributes().windowAnimations = R.style.dialogBackground;

        }

        dialog.show();

    }

    /**
     * Returns true only if storage write, storage read and camera are all granted (0 is
     * PERMISSION_GRANTED). Otherwise it hands off to PermissionHelper and returns false, so the
     * tap does nothing more and the user must tap again after granting.
     */
    private boolean checkCameraPermissions()
    {
        boolean isLoad = true;
        if ((ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) &&
                (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0)
                && (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0))
        {
            isLoad = true;
        }
        else
        {
            isLoad = false;
            permissionHelper.checkPermissions();

        }
        return isLoad;
    }
    /**
     * Starts the camera with a fresh timestamped file in external storage as its output, and
     * remembers that path for onActivityResult.
     */
    private void openCamera()
    {
        if(imageUri!=null)
            imageUri = null;


        if(!cameraImagePath.isEmpty()||!cameraImagePath.equalsIgnoreCase(""))
           cameraImagePath = "";

        // A default VM policy lets a file:// URI be handed to the camera app.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Intent cameraIntent = new Intent();
        cameraIntent.setAction("android.media.action.IMAGE_CAPTURE");


        File imagefile = newProfileImageFile(Environment.getExternalStorageDirectory());
        this.cameraImagePath = imagefile.toString();
        // "output" is the MediaStore.EXTRA_OUTPUT key, so the camera writes the picture to this
        // file instead of returning it in the Intent.
        cameraIntent.putExtra("output", Uri.fromFile(imagefile));
        startActivityForResult(cameraIntent, CAMERA_REQUEST);

    }


    /**
     * The picked content URI comes back in the result Intent and is resolved to a file path in
     * onActivityResult.
     */
    private void openGallery() {

        Intent photoPickerIntent = new Intent("android.intent.action.PICK",
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, GALLERY_REQUEST);

    }



    /**
     * Loads the server picture from imageBaseUrl plus profileImageUrl. The spinner is hidden on
     * success and on failure, and a failure shows the default user icon.
     */
    private void loadProfileImage()
    {
        // The placeholder shows while the request runs; the spinner is shown here and hidden again
        // by the listener.
        BaseRequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.ic_user_login);
        binding.progressProfile.setVisibility(View.VISIBLE);

        RequestBuilder<Drawable> drawableTypeRequest = Glide.with(this).load(ApiConfig.imageBaseUrl + UserSession.profileImageUrl).apply(RequestOptions.circleCropTransform()).apply(requestOptions);

        drawableTypeRequest.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
            {
                binding.progressProfile.setVisibility(View.GONE);
                // Returning false lets Glide still put the drawable into imgProfile.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
            {
                binding.progressProfile.setVisibility(View.GONE);
                binding.imgProfile.setImageResource(R.drawable.ic_user_login);


                // Returning false keeps Glide's own failure handling on the target as well.
                return false;
            }
        });

        // into() starts the load, so the listener must be attached before this call to see the
        // outcome.
        drawableTypeRequest.into(binding.imgProfile);

    }

    private void uploadImage(File file)
    {
        // The progress dialog stays up until a ProfileView callback dismisses it.
        progressHelper.show();
        presenter.uploadCapturedImage(file);
    }

    @Override
    public void showConfirmDialog()
    {
        // Asks the user to confirm the upload; the dialog is not cancelable, so only its buttons
        // close it.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.confirm_dialog);

        TextView textView = dialog.findViewById(R.id.text_dialog);
        textView.setText("Do you want to update your profile?");
        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        Button button = dialog.findViewById(R.id.btnNo);

        dialogButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // Without a connection only a toast appears and the dialog stays open, so the user
                // can retry.
                if (!networkChecker.isConnected(context))
                {
                    Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_LONG).show();
                    return;
                }
                else {
                    dialog.dismiss();
                    // Uploads the static profileImageFile set in onActivityResult.
                    uploadImage(profileImageFile);
                }
            }
        });

        button.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });

        if (dialog.getWindow() != null)
        {
            // Width is six sevenths of the screen, multiplied before dividing: a 1080-pixel width
            // gives 6480 / 7 = 925 pixels.
            dialog.getWindow()
                    .setLayout(6 * width / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        dialog.show();
    }

    @Override
    public void showUploadResult(final ProfileImage profileImage, String message)
    {
        if(progressHelper!=null)
            progressHelper.dismiss();
        if (context != null)
        {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog);

            TextView textView = dialog.findViewById(R.id.text_dialog);
            textView.setText(message);
            Button button = dialog.findViewById(R.id.btn_dialog);
            button.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View view)
                {
                    // The session URL changes only when the user taps the button, and
                    // loadProfileImage then fetches the new picture from the server.
                    UserSession.profileImageUrl = profileImage.getImageUrl();
                    dialog.dismiss();
                    loadProfileImage();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void showUploadPrompt(String message)
    {
        if(progressHelper!=null)
            progressHelper.dismiss();
        // Shown through MessageHelper rather than a Snackbar, unlike showError and
        // onUploadRefused.
        uploader.showMessage(message);
    }

    @Override
    public void showError(String message)
    {
        if(progressHelper!=null)
            progressHelper.dismiss();
        Snackbar.make(getWindow().getDecorView(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public File getProfileImageFile() {
        return profileImageFile ;
    }

    @Override
    public void onUploadRefused(String message)
    {
        if(progressHelper!=null)
            progressHelper.dismiss();
        Snackbar.make(getWindow().getDecorView(), message, Snackbar.LENGTH_LONG).show();
        // Puts the stored picture back in place of the refused one.
        loadProfileImage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK; a cancel returns here and leaves cameraImagePath set until the next
        // openCamera clears it.
        if (resultCode != -1) {
            return;
        }

        // A camera that wrote to the given output may answer without an Intent; its saved path is used.
        if (data == null && requestCode != CAMERA_REQUEST) {
            return;
        }
        // A null Intent can only reach this point from the camera, so imageUri starts null in that
        // case.
        this.imageUri = data == null ? null : data.getData();
        if (requestCode == CAMERA_REQUEST)
        {
            // When the camera gives no URI, the remembered output path supplies both the file and
            // a URI, through the in.cylatec.provider FileProvider authority from API 24 on.
            if (this.imageUri == null)
            {
                if (this.cameraImagePath != null && !this.cameraImagePath.isEmpty())
                {
                    profileImageFile = new File(this.cameraImagePath);
                    if (Build.VERSION.SDK_INT < 24) {
                        this.imageUri = Uri.fromFile(new File(this.cameraImagePath));
                    } else {
                        this.imageUri = FileProvider.getUriForFile(this, "in.cylatec.provider", profileImageFile);
                    }
                }
            }
            // An empty path means no output file was set, so the capture is reported as failed;
            // once past this check, the file always comes from this path, even when the camera
            // returned a URI.
            if (this.cameraImagePath == null || this.cameraImagePath.isEmpty())
            {
                Snackbar.make(getWindow().getDecorView(), "Unable to capture image! Please try again.", Snackbar.LENGTH_LONG).show();
                return;
            }
            profileImageFile = new File(this.cameraImagePath);

        } else if (requestCode == GALLERY_REQUEST)
        {
            // A gallery result without a URI carries nothing to load.
            if (this.imageUri == null)
                return;

            // With a null cursor, the URI's own path is used; otherwise getPath reads the _data
            // column of the first row.
            Cursor cursor = getContentResolver().query(this.imageUri, null, null, null, null);
            final String path = (cursor == null ? this.imageUri.getPath() : getPath(cursor));
            // A null path, such as one from a failed cache copy in getPath, drops the pick without
            // a message.
            if (path == null) {
                return;
            }
            if (path.isEmpty()) {
                return;
            }
            profileImageFile = new File(path);
            this.imageUri = Uri.fromFile(profileImageFile);
        }
        else
        {
            // Reached by any other request code that arrives with RESULT_OK and an Intent.
            Snackbar.make(getWindow().getDecorView(), "Unable to capture image! Please try again.", Snackbar.LENGTH_LONG).show();
            return;
        }

        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.ic_user_login);
        // Previews the chosen file locally, circle-cropped, before any upload; both listener
        // methods return false and add no handling of their own.
        RequestBuilder<Drawable> drawableTypeRequest = Glide.with(this).load(profileImageFile).apply(RequestOptions.circleCropTransform()).apply(requestOptions);
        drawableTypeRequest.listener(new RequestListener<Drawable>()
        {
            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
            {
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
            {
                return false;
            }

        });
        drawableTypeRequest.into(binding.imgProfile);
        // Clears the per-pick state so the next camera or gallery result starts fresh;
        // profileImageFile is kept for the upload.
        imageUri = null;
        this.cameraImagePath = "";
        // Hands over to the presenter, which validates profileImageFile and calls either
        // showConfirmDialog or showUploadPrompt.
        presenter.submitProfile();
    }

    // A profile picture's file in dir, named by the time it is made.
    private File newProfileImageFile(File dir) {
        // The stamp has one-second resolution, so two files made in the same second in the same
        // directory get the same name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return new File(dir, "UserProfileDetails(" + timeStamp + ").jpg");
    }

    // Reads the file path from the media cursor and closes it. A provider that gives no _data path
    // has its picture copied into the cache, named by the time of the pick, and the copy is used.
    private String getPath(Cursor cursor) {
        cursor.moveToFirst();
        int column = cursor.getColumnIndex("_data");
        // A missing _data column gives -1, which is treated the same as a null value.
        String str = column < 0 ? null : cursor.getString(column);
        // The cursor is closed before any copy starts, so it is released on both paths.
        cursor.close();
        if (str == null) {
            File copy = newProfileImageFile(getCacheDir());
            try (InputStream in = getContentResolver().openInputStream(this.imageUri); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                // Copies 8 KB at a time until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                str = copy.getPath();
            } catch (IOException e) {
                // On failure str stays null, so onActivityResult ignores the pick;
                // try-with-resources still closes both streams.
                e.printStackTrace();
            }
        }
        return str;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Helpers and presenter are built right after the layout, before any click or result can
        // reach them.
        binding = DataBindingUtil.setContentView(UserProfileActivity.this, R.layout.activity_user_profile);
        uploader = new MessageHelper(context);
        progressHelper = new ProgressHelper(context);
        presenter = new ProfilePresenter(this);
        permissionHelper = new PermissionHelper(context);

        balanceText = (TextView) findViewById(R.id.txtToolbarBalance);
        // Both balances use %.2f in the default locale's format, so 1234.5 shows as 1234.50.
        balanceText.setText("BAL  : \u20B9 " + String.format("%.2f", new Object[]{UserSession.currentBalance}) + "\nDMT : ₹ " + String.format("%.2f", new Object[]{UserSession.dmrBalance}));


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Profile");

            SpannableString spannableString = new SpannableString("Profile");
            // Colors characters 0 to 7, the whole seven-letter "Profile" title, white.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 7, 33);
            getSupportActionBar().setTitle(spannableString);


            android.graphics.drawable.Drawable upArrow = getResources().getDrawable(R.drawable.ic_action_back);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }

        binding.txtUserName.setText(UserSession.userName);
        binding.txtUserId.setText(String.valueOf(UserSession.userId));
        binding.txtMobileNumber.setText(UserSession.mobileNumber);
        binding.txtBalance.setText(String.valueOf(UserSession.currentBalance));
        binding.txtDmtBalance.setText(String.valueOf(UserSession.dmrBalance));
        binding.txtOtherBalance.setText(String.valueOf(UserSession.outstanding));

        // Shows the current server picture from UserSession.profileImageUrl before any new pick.
        loadProfileImage();



        binding.imgProfile.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // Without all three permissions, the tap only starts the permission flow and the
                // chooser is not shown.
                if (!checkCameraPermissions())
                    return;
                showImageSourceDialog();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow acts as back with a custom transition, and the call still falls
            // through to super.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }
}
