/*
 * Lets the user put a name on a cake or card picture, add stickers, and save the result as an
 * image. onCreate adds a screen-wide square SingleName view, wires the sticker view and every
 * control through clickListner, and sets up ads. Background and sticker picks go to
 * ImageGridActivity with startActivityForResult and come back through onActivityResult, which
 * reads an index or a drawable id from the result extras. Text color, size, font and name changes
 * flow through dialogs and seek bars into nameView, each followed by invalidate. Done saves the
 * sticker view to a new file and hands its content URI to ShareActivity.
 */
package com.pritavo.topandrothinkers;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.adapter.FontAdapter;
import com.ads.MyAdmob;
import com.fenbelix.DrawableSticker;
import com.fenbelix.FileUtil;
import com.fenbelix.Sticker;
import com.fenbelix.StickerView;
import com.util.Constants;
import com.util.ContentUriProvider;
import com.util.SingleName;

import java.io.File;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

public class CakeActivity extends AppCompatActivity {

    /**
     * These request codes let onActivityResult tell background picks from sticker picks.
     */
    private final int REQUEST_CODE_Cake = 1;
    private final int REQUEST_CODE_STICKER = 2;

    private File savedFile;
    /**
     * width is the screen width in pixels and is used for both sides of the name view.
     */
    private int width, choose_Cake = 0;
    /**
     * Selects the cake tables or the card tables in onActivityResult and the category sent to
     * ImageGridActivity; onCreate overwrites it from the launching intent.
     */
    private boolean isCake = true;
    private Uri imageUri = null;
    private SingleName nameView;
    private MyAdmob admob;

    /**
     * Holds the last non-empty name entered, so an empty submission in showEditNameDialog redraws
     * this value.
     */
    private String acceptedName = "Any Name Here";
    /**
     * Text size; the text-size seek bar stores this value minus 20, so the starting size 30 shows
     * as progress 10.
     */
    private int sizeProgress = 30;
    /**
     * Starting color for the color picker, updated on picker OK and whenever a cake or card
     * template is applied.
     */
    private int currentColorText = Color.parseColor(Constants.color[0]);
    StickerView stickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cake);


        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        width = displaymetrics.widthPixels;
        // getExtras returns null for an intent with no extras, so the launching intent must carry
        // the "isCake" boolean.
        isCake = getIntent().getExtras().getBoolean("isCake");
        nameView = new SingleName(this, isCake);
        nameView.invalidate();

        // Width is used for both dimensions, making the name view a square as wide as the screen.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, width);
        RelativeLayout rl = findViewById(R.id.maskLayout);
        rl.addView(nameView, lp);
        ((SeekBar) findViewById(R.id.sbText)).setProgress(sizeProgress - 20);

        stickerView = findViewById(R.id.sticker_viewdouble);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                // Tapping a sticker swaps the text-size bar and the text panel for the sticker
                // opacity bar.
                findViewById(R.id.sbopacityDouble).setVisibility(View.VISIBLE);
                findViewById(R.id.sbText).setVisibility(View.GONE);
                findViewById(R.id.shutter_text).setVisibility(View.GONE);
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                // The opacity bar stays visible only while at least one sticker remains.
                if (stickerView.getStickerCount() > 0) {
                    findViewById(R.id.sbopacityDouble).setVisibility(View.VISIBLE);

                } else {
                    findViewById(R.id.sbopacityDouble).setVisibility(View.GONE);

                }
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {

            }
        });
        clickListner();
        // admob is assigned here, before any click or result handler that calls
        // showAdmobInterstitial can run.
        admob = new MyAdmob(CakeActivity.this);
        admob.createAdmobInterstitial();
        admob.createAdmobBanner(CakeActivity.this);
    }


    /**
     * Attaches handlers to the editing controls; several of them hide the text-size bar first so
     * it does not stay open over another panel.
     */
    public void clickListner() {
        findViewById(R.id.color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorpickerText();
            }
        });

        findViewById(R.id.size).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown also checks ancestor visibility, so the bar is shown whenever it or a
                // parent is currently hidden.
                if (findViewById(R.id.sbText).isShown()) {
                    findViewById(R.id.sbText).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.sbText).setVisibility(View.VISIBLE);
                }

            }
        });

        findViewById(R.id.font).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                findViewById(R.id.sbText).setVisibility(View.GONE);
                openCustomFontDialog();
            }
        });

        findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.sbText).setVisibility(View.GONE);
                showEditNameDialog();
            }
        });
        findViewById(R.id.btnEditText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening or closing the text panel hides both seek bars first.
                findViewById(R.id.sbText).setVisibility(View.GONE);
                findViewById(R.id.sbopacityDouble).setVisibility(View.GONE);
                if (findViewById(R.id.shutter_text).isShown()) {
                    findViewById(R.id.shutter_text).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.shutter_text).setVisibility(View.VISIBLE);
                }
            }
        });
        findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null file leaves the screen open and shows a retry message.
                savedFile = FileUtil.getNewFile(CakeActivity.this, "NameOnCake");
                if (savedFile != null) {
                    stickerView.save(savedFile);
                    stickerView.invalidate();

                    // The file is shared as a content URI under the app's provider authority
                    // instead of as a file path.
                    imageUri = ContentUriProvider.getUriForFile(CakeActivity.this, "com.pritavo.topandrothinkers.provider", savedFile);
                    Toast.makeText(CakeActivity.this, "Saved in " + savedFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                    Intent in = new Intent(CakeActivity.this, ShareActivity.class);
                    in.setData(imageUri);
                    // Gives ShareActivity read access to that content URI.
                    in.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(in);
                    // The interstitial is requested before finish, so it shows over the share
                    // screen once this activity closes.
                    admob.showAdmobInterstitial();

                    finish();
                } else {
                    Toast.makeText(CakeActivity.this, "Please Try Again...", Toast.LENGTH_SHORT).show();
                }

            }
        });

        findViewById(R.id.btnCakesEffect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CakeActivity.this, ImageGridActivity.class);
                // The "choose_Cake" extra picks the grid category: 0 for cakes, 1 for cards, and 2
                // for stickers below.
                if (isCake) {
                    intent.putExtra("choose_Cake", 0);
                } else {
                    intent.putExtra("choose_Cake", 1);
                }
                startActivityForResult(intent, REQUEST_CODE_Cake);

            }
        });
        findViewById(R.id.btnStickers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.sbText).setVisibility(View.GONE);
                findViewById(R.id.shutter_text).setVisibility(View.GONE);

                Intent intent = new Intent(CakeActivity.this, ImageGridActivity.class);
                intent.putExtra("choose_Cake", 2);
                startActivityForResult(intent, REQUEST_CODE_STICKER);

            }
        });


        ((SeekBar) findViewById(R.id.sbText)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Maps seek bar progress to text size with a floor of 20, for example progress 0
                // gives 20 and progress 10 gives 30.
                sizeProgress = progress + 20;
                nameView.setTextsize(sizeProgress);
                nameView.invalidate();
            }
        });

        ((SeekBar) findViewById(R.id.sbopacityDouble)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

                // Offsets progress by 5, so progress 0 sets alpha 5 and the stickers never reach
                // zero alpha from this bar.
                stickerView.setCustomAlpha(progress + 5);
            }
        });


    }

    /**
     * Shows the font list in a full-screen translucent dialog, and a row tap applies that font to
     * the name, requests an interstitial and closes the dialog.
     */
    private void openCustomFontDialog() {
        final String[] fonts = {
                "font_cake_1.ttf",
                "font_cake_2.ttf",
                "font_cake_3.ttf",
                "font_cake_4.ttf",
                "font_cake_5.ttf",
                "font_cake_6.ttf",
                "font_cake_7.ttf",
                "font_cake_9.ttf",
                "font_cake_10.ttf",
                "font_cake_11.ttf",
                "font_cake_12.ttf",
                "font_cake_13.ttf",
                "font_cake_14.ttf",
                "font_cake_15.ttf",
                "font_cake_17.otf",
                "font_cake_18.ttf",
                "font_cake_19.otf",
                "font_cake_20.ttf",
                "font_cake_21.TTF",
                "font_cake_22.ttf",
                "font_cake_19.otf",
                "font_cake_25.TTF",
                "font_cake_27.ttf",
                "font_cake_28.TTF",
                "font_cake_29.TTF",
                "font_cake_31.ttf",
                "font_cake_32.ttf",
                "font_cake_33.ttf",
                "font_cake_34.ttf",
                "font_cake_2.ttf",
                "font_1_21_24_27_28.TTF",
                "font_2.ttf",
                "font_3.ttf",
                "font_5.ttf",
                "font_7.ttf",
                "font_9.ttf",
                "font_10.ttf",
                "font_11.TTF",
                "font_12.ttf",
                "font_13.ttf",
                "font_16.ttf",
                "font_17.ttf",
                "font_18.ttf",
                "font_19.ttf",
                "font_20.ttf",
                "font_22.TTF",
                "font_23.TTF",
                "font_25.otf",
                "font_26.ttf",
                "font_29.ttf",
                "font_30.ttf",
                "font_31.ttf",
                "font_32.otf",

        };

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.font_list, null, false);
        ListView lv = view.findViewById(R.id.id_list_view);
        lv.setAdapter(new FontAdapter(CakeActivity.this));
        lv.setTextFilterEnabled(true);
        lv.setCacheColorHint(Color.TRANSPARENT);
        lv.requestFocus(0);
        final Dialog listDialog = new Dialog(CakeActivity.this,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        listDialog.setTitle("Select Font");
        listDialog.setContentView(view);
        listDialog.setCancelable(true);
        // Setting gravity on the window attributes pins the dialog window to the top-left corner.
        listDialog.getWindow().getAttributes().gravity = Gravity.TOP | Gravity.LEFT;

        listDialog.show();


        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position is the adapter row, which is valid here only while both font lists stay
                // aligned.
                Typeface face = Typeface.createFromAsset(getAssets(),
                        fonts[position]);
                nameView.setTextFont(face);

                admob.showAdmobInterstitial();
                nameView.invalidate();
                listDialog.dismiss();

            }
        });


    }

    /**
     * The picker opens at currentColorText; OK applies the color and remembers it for the next
     * opening, and Cancel changes nothing.
     */
    public void colorpickerText() {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(CakeActivity.this, currentColorText, new OnAmbilWarnaListener() {

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                nameView.setColor(color);
                nameView.invalidate();
                currentColorText = color;
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        });
        dialog.show();
    }

    public void showEditNameDialog() {
        // The dialog uses the custom_dialog layout, and its edit1 field supplies the new name.
        Builder dialogBuilder = new AlertDialog.Builder(CakeActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_dialog, null);
        dialogBuilder.setView(dialogView);
        final EditText edt = dialogView.findViewById(R.id.edit1);
        dialogBuilder.setTitle("Enter Name Here");

        dialogBuilder.setPositiveButton("Done", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                // Empty input redraws the last accepted name, "Any Name Here" at first. Only
                // non-empty input, whitespace included, replaces acceptedName.
                if (edt.getText().toString().equals("")) {
                    nameView.setString(acceptedName);
                } else {
                    nameView.setString(edt.getText().toString());
                    acceptedName = edt.getText().toString();
                }
                nameView.invalidate();
            }

        });
        dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Cancel only dismisses, so the current name and acceptedName stay as they are.
                dialog.dismiss();
            }
        });


        AlertDialog b = dialogBuilder.create();
        b.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are only logged, and no extras are read from them.
        if (resultCode != RESULT_OK) {
            Log.e("TAG", "result code is not RESULT OK");
        } else {
            switch (requestCode) {

                case REQUEST_CODE_Cake:
                    if (isCake) {
                        // BANNER_ID is an index into the Constants tables, not a resource id, so
                        // the value 3 selects entry 3 of the bitmap, position, font and color
                        // arrays.
                        addCakeResource(data.getExtras().getInt("BANNER_ID"));
                    } else {

                        addCardResource(data.getExtras().getInt("BANNER_ID"));
                    }

                    admob.showAdmobInterstitial();
                    break;
                case REQUEST_CODE_STICKER:

                    // Unlike BANNER_ID, BANNER_ID_Sticker is used directly as a drawable resource
                    // id.
                    Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), data.getExtras().getInt("BANNER_ID_Sticker"));
                    stickerView.addSticker(new DrawableSticker(drawable));
                    stickerView.invalidate();
                    admob.showAdmobInterstitial();
                    // The opacity bar is shown only when the sticker view holds at least one
                    // sticker after the add.
                    if (stickerView.getStickerCount() > 0) {
                        findViewById(R.id.sbopacityDouble).setVisibility(View.VISIBLE);

                    } else {
                        findViewById(R.id.sbopacityDouble).setVisibility(View.GONE);

                    }
                    break;
            }
        }

    }

    /**
     * Applies one cake template by reading the same index from four parallel Constants arrays, so
     * each array needs an entry at that index.
     */
    public void addCakeResource(int choose_Cake) {

        nameView.setBitmap(Constants.bitmapId[choose_Cake]);
        nameView.setPosition(Constants.position[choose_Cake]);

        nameView.setTextFont(Typeface.createFromAsset(getAssets(), Constants.font[choose_Cake]));

        Log.i("TAG", "color code is = " + Constants.color[choose_Cake]);
        nameView.setColor(Color.parseColor(Constants.color[choose_Cake]));
        // Keeping currentColorText in step makes the color picker open at the template's color.
        this.currentColorText = Color.parseColor(Constants.color[choose_Cake]);
        nameView.invalidate();
    }

    /**
     * Same as addCakeResource, but it reads the card arrays for bitmap, position, font and color.
     */
    public void addCardResource(int choose_Cake) {


        nameView.setBitmap(Constants.bitmapId_cards[choose_Cake]);
        nameView.setPosition(Constants.position_cards[choose_Cake]);

        nameView.setTextFont(Typeface.createFromAsset(getAssets(), Constants.font_cards[choose_Cake]));
        Log.i("TAG", "color code is = " + Constants.color[choose_Cake]);
        nameView.setColor(Color.parseColor(Constants.color_cards[choose_Cake]));
        this.currentColorText = Color.parseColor(Constants.color_cards[choose_Cake]);
        nameView.invalidate();
    }


    @Override
    public void onBackPressed() {
        // The confirmation dialog cannot be dismissed by back or an outside tap, so the user must
        // choose Yes or No.
        final Builder builder = new Builder(
                this);
        builder.setMessage("All changes will be lost," + "Do you want to continue?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                // Yes finishes the activity without saving, then requests an
                                // interstitial.
                                finish();
                                admob.showAdmobInterstitial();
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.cancel();
                            }
                        });

        AlertDialog alert = builder.create();
        alert.show();

    }


}
