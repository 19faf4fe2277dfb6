/*
 * Logs a user in against the MainLogin web method on a background thread and turns the JSON reply
 * into saved local state. It posts the national id, password and Validation.CRTEXT as a form body.
 * A reply of exactly {"returnedValue":"1"} yields "error1". Any other reply is parsed: the
 * credentials plus the returned Name and Family go into SharedPreferences, and the Products array,
 * when present, is turned into Products objects and stored through ProductsSql. The outcome text
 * is left in the static SingIn.serverResponse, while the task itself always returns true.
 */
package com.miravio.moulinex.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.miravio.moulinex.controller.Validation;
import com.miravio.moulinex.model.Products;
import com.miravio.moulinex.model.ProductsSql;
import com.miravio.moulinex.user.SingIn;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebClientSingIn extends AsyncTask<Object, Object, Object> {
    String SERVER_URL = "http://api.example/WebService/WsMobileUser.asmx/MainLogin";
    private Context context;
    private String codeMeli;
    private String password;

    public WebClientSingIn(Context context, String codeMeli, String password) {
        this.context = context;
        this.codeMeli = codeMeli;
        this.password = password;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Starts as "error" and is replaced only on a path that finishes without an exception, so
        // a network, parse or missing-key failure leaves "error" in SingIn.serverResponse.
        String returnResponce="error";
        try {

            String data = "";
            // Each pair is prefixed with "&", so the body starts with one, e.g.
            // "&nationalId=...&psw=...&crtext=...". The crtext value is appended as held in
            // Validation.CRTEXT, without URLEncoder.
            data += "&" + URLEncoder.encode("nationalId", "UTF8") + "=" + URLEncoder.encode(String.valueOf(this.codeMeli), "UTF8");
            data += "&" + URLEncoder.encode("psw", "UTF8") + "=" + URLEncoder.encode(String.valueOf(this.password), "UTF8");
            data += "&" + URLEncoder.encode("crtext", "UTF8") + "=" + Validation.CRTEXT;
            URL mylink = new URL(SERVER_URL);
            URLConnection connect = mylink.openConnection();
            // Enables writing a request body; for an HTTP URL, URLConnection then sends the
            // request as a POST.
            connect.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(connect.getOutputStream());
            wr.write(data);
            wr.flush();
            // Opening the input stream sends the request and waits for the reply. Lines are joined
            // with no separator, so a multi-line reply becomes one string.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connect.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line = null;
            // Read Server Response
            while ((line = reader.readLine()) != null) {
                // Append server response in string
                sb.append(line);
            }
            wr.close();
            reader.close();
            String status = sb.toString();
            JSONObject json;
            // Whole-reply, case-insensitive match, so a reply with extra whitespace falls through
            // to the JSON branch.
            if (status.equalsIgnoreCase("{\"returnedValue\":\"1\"}")) {
                returnResponce = "error1";
            } else{
                json = new JSONObject(status);
                String PACKAGE_NAME;
                PACKAGE_NAME = context.getPackageName();
                // The preferences file is named after the app package; WebClientWarranty and
                // WebClientWarrantyCheck read the CODEMELI and PASSWORD keys from this same file.
                String 	MyPREFERENCES	=	PACKAGE_NAME;
                SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES ,
                        Context.MODE_PRIVATE);
                String CODEMELI="CODEMELI";
                String PASSWORD	=	"PASSWORD";
                String NAME     =   "NAME";
                String FAMILY   =   "FAMILY";
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString(CODEMELI 	, this.codeMeli);
                editor.putString(PASSWORD 	, this.password);

                // get throws if Name or Family is absent, and that happens before commit, so
                // nothing is saved in that case.
                editor.putString(NAME 	, json.get("Name").toString());
                editor.putString(FAMILY 	, json.get("Family").toString());
                editor.commit();
                // The server marks "no products" by putting the object {"returnedValue":"nodata"}
                // under Products, so its text form is compared instead of reading it as an array.
                if (!json.get("Products").toString().equalsIgnoreCase("{\"returnedValue\":\"nodata\"}")) {
                    JSONArray cObj    = json.getJSONArray("Products");
                    List<Products> pls = new ArrayList<Products>();
                    for (int i = 0;i < cObj.length(); i++) {
                        JSONObject jobj = cObj.getJSONObject(i);

                        // Eight fields are read by key, plus a fixed status text. One missing key
                        // throws and drops the whole list, so ProductsSql stores nothing and the
                        // result stays "error", even though the preferences were already
                        // committed.
                        Products p = new Products(jobj.get("ID").toString(), jobj.get("BuyDate").toString(), jobj.get("GoodCode").toString(),
                         jobj.get("GoodName").toString(),  jobj.get("StoreName").toString(), jobj.get("CardNo").toString(),
                         jobj.get("GoodSerialNo").toString(), jobj.get("AddDate").toString(),"با موفقیت ثبت شده");
                        pls.add(p);
                    }
                    ProductsSql psql = new ProductsSql(context);
                    psql.productsAddList(pls);

                    returnResponce="ok";
                }else{
                    returnResponce="ok no product";
                }
            }
        } catch (Exception e) {
        }
        // Reached after the catch as well, so the field is always set once the task runs.
        SingIn.serverResponse = returnResponce;
        return true;
    }
}
