/*
 * Posts a form-encoded password reset request with a national id and a cellphone number to a fixed
 * web service in the background. The raw response text is stored in ForgotPassword.serverResponse,
 * or "error" on any exception, for the caller to read once the task has run.
 */
package com.miravio.moulinex.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.miravio.moulinex.controller.Validation;
import com.miravio.moulinex.user.ForgotPassword;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class WebClientForgotPassword extends AsyncTask
{
    private Context context;
    private String link = "http://club.service.example/WebService/WsMobileUser.asmx/ForgetPassword";
    private String codeMeli;
    String email;
    String phone;
    private String codemeli;
    SharedPreferences sp;


    public WebClientForgotPassword(Context context,String codemeli,String phone)
    {
        this.context = context;
        this.codeMeli=codemeli;
        this.phone=phone;
    }

    @Override
    protected Object doInBackground(Object... objects)
    {
        try
        {
            String data = "";
            // Each pair is prefixed with "&", so the body starts with "&"; names and values are
            // URL-encoded, but Validation.CRTEXT is appended as is.
            data += "&" + URLEncoder.encode("nationalId", "UTF8") + "=" + URLEncoder.encode(codeMeli, "UTF8");
            data += "&" + URLEncoder.encode("cellphone", "UTF8") + "=" + URLEncoder.encode(phone, "UTF8");
            data += "&" + URLEncoder.encode("crtext", "UTF8") + "=" + Validation.CRTEXT;

            URL mylink = new URL(link);
            URLConnection connect = mylink.openConnection();
            // setDoOutput(true) makes URLConnection send a request body, which for HTTP turns the
            // request into a POST.
            connect.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(connect.getOutputStream());
            wr.write(data);
            wr.flush();
            // get back the data from server
            BufferedReader reader = new BufferedReader(new InputStreamReader(connect.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line = null;
            // readLine drops line breaks, so a reply of several lines is joined into one string.
            while ((line = reader.readLine()) != null)
            {
                sb.append(line);
            }
            wr.close();
            reader.close();
            // set the result in ForgotPassword
            String status = sb.toString();
            ForgotPassword.serverResponse=status;

        }
        catch (Exception e) {
            // Network, encoding or stream failures all end here, so the caller sees only "error"
            // and no detail.
            ForgotPassword.serverResponse="error";
        }
        return null;
    }
}
