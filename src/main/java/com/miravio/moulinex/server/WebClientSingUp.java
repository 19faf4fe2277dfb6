/*
 * Registers a new user by sending the fields of a User as a form-encoded body to the AddUser web
 * method on a background thread. The raw reply text, unparsed, goes into the static
 * SingUpStep3.serverResponse. Any exception while encoding, connecting or reading replaces it with
 * "error". The task's own return value is always false, so the static field is where the outcome
 * is read.
 */
package com.miravio.moulinex.server;

import android.content.Context;
import android.os.AsyncTask;

import com.miravio.moulinex.controller.Validation;
import com.miravio.moulinex.user.SingUpStep3;
import com.miravio.moulinex.user.User;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class WebClientSingUp extends AsyncTask<Object, Object, Object> {
    private String link = "http://api.example/WebService/WsMobileUser.asmx/AddUser";
    private User u;
    Context context;

    public WebClientSingUp(Context context, User u) {
        this.context=context;
        this.u=u;
    }

    @Override
    protected Object doInBackground(Object... params) {
        String status;
        try {
            // Create data variable for sent values to server
            String data = "";
            // Parameter names are the server's names, not the getter names: for example acuaint
            // takes getAcq and province takes getState. Each pair starts with "&", so the body
            // begins with one.
            data += "&" + URLEncoder.encode("nationalId", "UTF8") + "=" + URLEncoder.encode(String.valueOf(u.getCodeMeli()), "UTF8");
            data += "&" + URLEncoder.encode("acuaint", "UTF8") + "=" + URLEncoder.encode(String.valueOf(u.getAcq()), "UTF8");
            data += "&" + URLEncoder.encode("province", "UTF8") + "=" + URLEncoder.encode(String.valueOf(u.getState()), "UTF8");
            data += "&" + URLEncoder.encode("city", "UTF8") + "=" + URLEncoder.encode(String.valueOf(u.getCity()), "UTF8");
            data += "&" + URLEncoder.encode("pass", "UTF8") + "=" + URLEncoder.encode(String.valueOf(u.getPassword()), "UTF8");
            // rePass repeats getPassword, so any password confirmation on the server always sees
            // two matching values.
            data += "&" + URLEncoder.encode("rePass", "UTF8") + "=" + URLEncoder.encode(String.valueOf(u.getPassword()), "UTF8");
            data += "&" + URLEncoder.encode("name", "UTF8") + "=" + URLEncoder.encode(String.valueOf(u.getName()), "UTF8");
            data += "&" + URLEncoder.encode("family", "UTF8") + "=" + URLEncoder.encode(String.valueOf(u.getFamily()), "UTF8");
            data += "&" + URLEncoder.encode("birthDate", "UTF8") + "=" + URLEncoder.encode(String.valueOf(u.getDate()), "UTF8");
            data += "&" + URLEncoder.encode("sex", "UTF8") + "=" + URLEncoder.encode(String.valueOf(u.getSex()), "UTF8");
            data += "&" + URLEncoder.encode("cellphone", "UTF8") + "=" + URLEncoder.encode(String.valueOf(u.getPhone()), "UTF8");
            // crtext is appended as held in Validation.CRTEXT, without URLEncoder.
            data += "&" + URLEncoder.encode("crtext", "UTF8") + "=" + Validation.CRTEXT;

            URL mylink = new URL(link);
            URLConnection connect = mylink.openConnection();
            // Enables the request body; for an HTTP URL this makes the request a POST.
            connect.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(connect.getOutputStream());
            wr.write( data );
            wr.flush();
            // Getting the input stream sends the request and waits for the reply. Lines are joined
            // without separators.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connect.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line = null;

            // Read Server Response
            while((line = reader.readLine()) != null)
            {
                // Append server response in string
                sb.append(line);
            }
            wr.close();
            reader.close();
            status = sb.toString();
            // Stored exactly as received, so matching on the server's reply format is left to
            // whoever reads this field.
            SingUpStep3.serverResponse = status;

        } catch (Exception e) {
            SingUpStep3.serverResponse = "error";
        }
        return false;
    }

}
