/*
 * Runs a font panel that restyles the message view owned by cm_CustomActivity. Tapping one of four
 * style buttons writes a style name into the shared static cm_CustomFeature.selectedStyle, and
 * fontStyle() then applies that style to the message's typeface and highlights the matching
 * button. An edit button swaps the message view for the activity's editor, whose text watcher
 * keeps changedtxt current. A check button swaps back and copies that text into the message. A
 * horizontal RecyclerView is given the font file paths, the message view and the style chosen when
 * the view was built.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;
import com.pelvolin.boyfriend.girlfriend.love.letters.activity.cm_CustomActivity;
import com.pelvolin.boyfriend.girlfriend.love.letters.adapters.cm_FontStyleListAdapter;
import com.pelvolin.boyfriend.girlfriend.love.letters.cm_CustomFeature;

public class cm_FontStyleFragment extends Fragment {

    /**
     * Set in onCreate and used later by fontStyle and both keyboard handlers, so those must not
     * run before onCreate.
     */
    Context mContext;

    /**
     * Both views are reassigned from cm_CustomActivity's static fields on every onCreateView; they
     * are not part of this fragment's layout.
     */
    public static TextView  messageTextView;
    public static EditText editMessageTextview;
    Button regularText, italicText, boldText, boldItalicText, editText,check_Text;
    /**
     * Last full editor text seen by the watcher; null until the editor first changes.
     */
    public static String changedtxt;
    /**
     * Font file paths under fonts/custom_fonts, handed unchanged to the list adapter in this
     * order.
     */
    String[] styleList = new String[]{
            "fonts/custom_fonts/Allura-Regular.ttf",
            "fonts/custom_fonts/ArchitectsDaughter.ttf",
            "fonts/custom_fonts/BubblegumSans-Regular.ttf",
            "fonts/custom_fonts/Calligraffitti-Regular.ttf", "fonts/custom_fonts/Cookie-Regular.ttf",
            "fonts/custom_fonts/Courgette-Regular.ttf",
            "fonts/custom_fonts/DancingScript-Regular.ttf",
            "fonts/custom_fonts/Dynalight-Regular.ttf",
            "fonts/custom_fonts/GreatVibes-Regular.ttf",

            "fonts/custom_fonts/JosefinSans-Regular.ttf",
            "fonts/custom_fonts/JosefinSlab-Regular.ttf",
            "fonts/custom_fonts/Lobster-Regular.ttf", "fonts/custom_fonts/Neucha.ttf",
            "fonts/custom_fonts/OpenSansCondensed-Light.ttf", "fonts/custom_fonts/Quicksand-Regular.ttf",
            "fonts/custom_fonts/RobotoSlab-Regular.ttf", "fonts/custom_fonts/Rochester-Regular.ttf",
            "fonts/custom_fonts/ShadowsIntoLight.ttf"
    };

    cm_FontStyleListAdapter cmFontStyleListAdapter;

    /**
     * The edit button acts only while this is false.
     */
    boolean editDone=false;
    /**
     * The watcher the latest view put on the activity's editor. The next view takes it off before
     * adding its own, so the editor, which outlives these views, keeps just one.
     */
    static TextWatcher changedTextWatcher;

    /**
     * The arguments bundle is empty; nothing in this class reads it.
     */
    public static cm_FontStyleFragment newInstance() {

        Bundle args = new Bundle();
        cm_FontStyleFragment fragment = new cm_FontStyleFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
    }
    /**
     * The two activity views must be fetched, and the buttons found, before fontStyle() or any
     * listener runs, because all of them dereference these fields.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cm_fragment_fontstyle, container, false);
        messageTextView = cm_CustomActivity.messageTextView;
        editMessageTextview = cm_CustomActivity.editMessagesTextview;

        check_Text = v.findViewById(R.id.check_text);
        regularText = v.findViewById(R.id.regular_text);
        boldText = v.findViewById(R.id.bold_text);
        italicText = v.findViewById(R.id.italic_text);
        boldItalicText = v.findViewById(R.id.bold_italic_text);
        editText = v.findViewById(R.id.editmessage);

        // Any exception from applying the activity's font colour is ignored, so view setup carries
        // on without it.
        try {
            editMessageTextview.setTextColor(cm_CustomActivity.fontcolor);
        } catch (Exception e) {

        }

        // Because selectedStyle lives outside the fragment, a rebuilt view shows the previously
        // chosen style and button highlight at once.
        fontStyle();

        // Each style button stores a name that must match a case in fontStyle(); any other name
        // falls to the default branch.
        boldText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cm_CustomFeature.selectedStyle = "bold";
                fontStyle();
            }
        });

        italicText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cm_CustomFeature.selectedStyle = "italic";
                fontStyle();
            }
        });

        regularText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cm_CustomFeature.selectedStyle = "regular";
                fontStyle();
            }
        });

        boldItalicText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cm_CustomFeature.selectedStyle = "bold_italic";
                fontStyle();
            }
        });
        editMessageTextview.removeTextChangedListener(changedTextWatcher);
        editMessageTextview.addTextChangedListener(changedTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                System.out.println("afterTextChanged " + s);
                // Stores the whole text after every change, so typing "Hi" leaves "H" and then
                // "Hi" here.
                changedtxt = s.toString();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                System.out.println("beforeTextChanged " + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("ONtext changed " + s);
            }

        });

        // Enters edit mode: the message is hidden, the editor shown and focused, and the keyboard
        // forced open.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if(!editDone) {
                    messageTextView.setVisibility(View.INVISIBLE);
                    editMessageTextview.setVisibility(View.VISIBLE);
                    // setText fires the watcher, so changedtxt becomes the current message text.
                    // If the message is "Hello", changedtxt is "Hello" even when the user types
                    // nothing, and the check button then writes back the same text.
                    editMessageTextview.setText(messageTextView.getText());
                    editMessageTextview.setEnabled(true);
                    editMessageTextview.setFocusable(true);
                    editMessageTextview.setFocusableInTouchMode(true);
                    editMessageTextview.requestFocus(View.FOCUS_UP);
                    // getSystemService may return null; the keyboard step is then skipped while
                    // the view swap still happens.
                    if (imm != null) {
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    }

                }
            }
        });

        check_Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // isShown is true only while the editor and all its ancestors are visible, so
                // tapping check outside edit mode does nothing.
                if(editMessageTextview.isShown())
                { editMessageTextview.setVisibility(View.INVISIBLE);
                messageTextView.setVisibility(View.VISIBLE);
                    // An empty or null text is not applied, so clearing the editor and confirming
                    // keeps the old message.
                    if(changedtxt != null && !changedtxt.isEmpty())
                        messageTextView.setText(changedtxt);
                    if (imm != null) {
                        // The keyboard is closed using the check button's own window token.
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    }
            }
        });

        /** Horizontal List **/

        cmFontStyleListAdapter = new cm_FontStyleListAdapter(mContext, styleList, messageTextView,cm_CustomFeature.selectedStyle);
        // The adapter built just above received selectedStyle's value at that moment; later taps
        // reassign the static field but do not change what the adapter holds.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView fontStyleRecycler = v.findViewById(R.id.fontStyleReycler);
        fontStyleRecycler.setLayoutManager(linearLayoutManager);
        fontStyleRecycler.setAdapter(cmFontStyleListAdapter);

        return v;
    }

    /**
     * Switching on a null selectedStyle throws NullPointerException, so the field must hold a
     * string before this runs. Each branch fetches fresh selected and unselected drawables and
     * shares the unselected one across three buttons.
     */
    public void fontStyle () {

        switch (cm_CustomFeature.selectedStyle) {
            case "bold": {
                // The two-argument setTypeface keeps the current font family and asks for its bold
                // variant, faking bold if the family has none.
                messageTextView.setTypeface(messageTextView.getTypeface(),Typeface.BOLD);
                Drawable  buttonSelected = mContext.getResources().getDrawable(R.drawable.rounded_button_color);
                Drawable  buttonUnselected = mContext.getResources().getDrawable(R.drawable.rounded_button);

                boldText.setBackground(buttonSelected);
                regularText.setBackground(buttonUnselected);
                italicText.setBackground(buttonUnselected);
                boldItalicText.setBackground(buttonUnselected);
                break;
            }
            case "italic": {
                messageTextView.setTypeface(messageTextView.getTypeface(), Typeface.ITALIC);
                Drawable  buttonSelected = mContext.getResources().getDrawable(R.drawable.rounded_button_color);
                Drawable  buttonUnselected = mContext.getResources().getDrawable(R.drawable.rounded_button);

                italicText.setBackground(buttonSelected);
                boldText.setBackground(buttonUnselected);
                regularText.setBackground(buttonUnselected);
                boldItalicText.setBackground(buttonUnselected);
                break;
            }
            case "bold_italic": {
                messageTextView.setTypeface(messageTextView.getTypeface(), Typeface.BOLD_ITALIC);
                Drawable  buttonSelected = mContext.getResources().getDrawable(R.drawable.rounded_button_color);
                Drawable  buttonUnselected = mContext.getResources().getDrawable(R.drawable.rounded_button);

                boldItalicText.setBackground(buttonSelected);
                boldText.setBackground(buttonUnselected);
                italicText.setBackground(buttonUnselected);
                regularText.setBackground(buttonUnselected);
                break;
            }
            case "regular": {
                // Typeface.create first produces the family's NORMAL variant; passing NORMAL alone
                // to setTypeface would keep a bold or italic typeface as is and only clear faked
                // bold and skew.
                messageTextView.setTypeface(Typeface.create(messageTextView.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                Drawable  buttonSelected = mContext.getResources().getDrawable(R.drawable.rounded_button_color);
                Drawable  buttonUnselected = mContext.getResources().getDrawable(R.drawable.rounded_button);
                regularText.setBackground(buttonSelected);
                boldText.setBackground(buttonUnselected);
                italicText.setBackground(buttonUnselected);
                boldItalicText.setBackground(buttonUnselected);
                break;
            }
            // An unrecognised style leaves the typeface untouched and shows all four buttons as
            // unselected.
            default: {
                Drawable  buttonUnselected = mContext.getResources().getDrawable(R.drawable.rounded_button);
                boldText.setBackground(buttonUnselected);
                regularText.setBackground(buttonUnselected);
                italicText.setBackground(buttonUnselected);
                boldItalicText.setBackground(buttonUnselected);
                break;
            }
        }
    }
}
