/*
 * Shows a fixed description of the app and of its on-screen help icons in one text view; onCreate
 * builds the text and sets it once, and nothing changes it afterwards.
 */
package com.zalmevex.mhealth;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class AboutActivity extends AppCompatActivity {

    private TextView aboutTxt;
    private String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        aboutTxt = (TextView) findViewById(R.id.aboutTxt);

        // The text is built from literal pieces with line breaks and tab-indented bullet marks. It
        // is stored in a field, but only the next line reads it.
        message = "CarePal is a health advisory companion designed to bridge access to first hand, high quality health related information covering areas such as; \n" +
                "•\tMother & Child Care \n" +
                "•\tNutrition & Fitness\n" +
                "•\tFertility \n" +
                "•\tImmunization \n" +
                "•\tDrug Advise \n" +
                "•\tInsurance \n" +
                "•\tEmergency Services. \n" +
                "CarePal also gives direct access to registered medical professionals with the goal of helping you make healthier choices in your everyday life. \n" +
                "\n" +
                "Across CarePal you will find some icons for your convenience;\n" +
                "•\t(i) – This displays more information about the section of CarePal you are currently on\n" +
                "•\t(?) – This displays “Frequently Asked Questions” for the section of CarePal being navigated\n";

        aboutTxt.setText(message);
    }

}
