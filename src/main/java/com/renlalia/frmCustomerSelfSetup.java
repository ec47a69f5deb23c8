/*
 * Runs a self-registration screen where typing a user name fills a read-only user ID field with a
 * generated login ID. onCreate loads the layout, looks up the form's fields and buttons, locks the
 * ID field and attaches a watcher to the name field. After every edit the watcher checks the
 * trimmed name against ASCII_PATTERN and hands generateLoginId either the name or "0", and
 * generateLoginId builds the ID from that text's first character plus six random digits.
 */
package com.renlalia;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;
import java.util.regex.Pattern;

public class frmCustomerSelfSetup extends AppCompatActivity {
    String Unkid = "0";
    String LoginID = "";
    String Password = "";
    String UserName = "";
    String Phone = "";
    String Unit = "";
    String MinUnit = "";
    String SMS = "";
    String townshipunkid = "0";
    String PrintVoucher = "";
    String DebitUser = "";
    String CreditLimit = "";
    String Allow2D = "";
    String Allow3D = "";
    String Allow3D2 = "";
    String Allow3D3 = "";
    String PassData = "";
    String CanEditTrans = "0";
    String D2SalesLimit = "";
    String D2Break = "";
    String D2Commission = "";
    String D2OnlineCommission = "";
    String D2Factor = "";
    String D2HotPer = "";
    String D2HotBreak = "";
    String D3SalesLimit = "";
    String D3Break = "";
    String D3Commission = "";
    String D3OnlineCommission = "";
    String D3Factor = "";
    String D3HotPer = "";
    String D3HotBreak = "";
    String D32Commission = "";
    String D32Break = "";
    String D32Factor = "";
    String D33Commission = "";
    String Atai = "";
    String Apar = "";
    String Atwal = "";
    String D2Sarper = "0";
    String D3Sarper = "0";
    String D2HotCor = "0";
    String D3HotCor= "0";
    String D2VIP= "0";
    String D3VIP= "0";
    String TutNotPaid= "0";
    String D2ATimeStatus= "0";
    String D2ATime= "";
    String D2BTimeStatus= "0";
    String D2BTime= "";
    String D3TimeStatus= "0";
    String D3Time= "";
    String D2AgentOverAll= "0";
    String D3AgentOverAll= "0";
    String D2ARStatus= "0";
    String D2BRStatus= "0";
    String D3RStatus= "0";
    String D2SStatus= "0";
    String D3SStatus= "0";
    String D2ABTimeStatus= "0";
    String D2ABTime= "";
    String D2BBTimeStatus= "0";
    String D2BBTime= "";
    String D2BBreak= "";
    String D2BCommission= "";
    String D2BOnlineCommission= "";
    String D2BFactor= "";
    String D2BHotPer= "";
    String D2BHotBreak= "";
    String Allow2DB= "";
    String D21Break= "";
    String D21Commission= "";
    String D21OnlineCommission= "";
    String D21Factor= "";
    String D21HotPer= "";
    String D21HotBreak= "";
    String  Allow2D1= "";

    EditText txtUserName, txtUserID, txtPassword;
    Button btnRegister, btnGetUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frm_customer_self_setup);

        txtUserName = findViewById(R.id.txtUserName);
        txtUserID = findViewById(R.id.txtUserID);
        txtPassword = findViewById(R.id.txtPassword);
        btnRegister = findViewById(R.id.btnRegister);
        btnGetUserId = findViewById(R.id.btnGetUserId);
        // TYPE_NULL keeps the soft keyboard from opening for this field, and disabling it blocks
        // focus and typing, so the ID text only changes when the watcher sets it.
        txtUserID.setInputType(InputType.TYPE_NULL);
        txtUserID.setEnabled(false);

// Register the TextWatcher
        txtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not needed
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Not needed
            }

            // Runs after every change to the name, so each keystroke replaces the ID with one that
            // has fresh random digits.
            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means leading spaces do not decide the prefix, so "  bob" is handled as
                // "bob".
                String input = s.toString().trim();

                // Check if input is ASCII format
                if (ASCII_PATTERN.matcher(input).matches()) {
                    // Check if the text starts with a letter
                    if (input.matches("^[a-zA-Z].*")) {
                        // For "alice" the result is "A" followed by six digits, such as "A482917".
                        txtUserID.setText(generateLoginId(input));
                    } else {
                        // Not starting with a letter: use "0" as the prefix
                        // Empty input also lands here, because the ASCII pattern matches an empty
                        // string. So generateLoginId never gets an empty string.
                        txtUserID.setText(generateLoginId("0"));
                    }
                } else {
                    // Non-ASCII input: use "0" as the prefix
                    txtUserID.setText(generateLoginId("0"));
                }
            }
        });
    }

    /**
     * Returns a seven-character ID: the uppercased first character of the input and then six
     * digits. The input must not be empty, because substring(0, 1) would throw; the watcher passes
     * either text that starts with a letter or "0".
     */
    private String generateLoginId(String inputText) {
        // When the input is "0", uppercasing leaves it as "0", giving IDs like "0305512".
        String firstChar = inputText.substring(0, 1).toUpperCase();  // First letter
        // Generate random 6 digits
        Random random = new Random();
        // nextInt(900000) gives 0 to 899999, and adding 100000 shifts that to 100000 to 999999, so
        // the number always has exactly six digits with no leading zero.
        int randomDigits = random.nextInt(900000) + 100000;
        String middleThreeDigits;
        if (inputText.length() > 3) {
            middleThreeDigits = inputText.substring(1, 4).toLowerCase();  // Next three characters
        } else {
            middleThreeDigits = inputText.substring(1).toLowerCase();  // All remaining characters
        }

        // LoginID is the first letter followed by the random digits
        return firstChar + randomDigits;
    }

    /**
     * Accepts only characters from 0x00 to 0x7F, so a name holding "é" or any non-Latin script
     * fails the match and gets the "0" prefix.
     */
    private static final Pattern ASCII_PATTERN = Pattern.compile("^[\\x00-\\x7F]*$");

}
