/*
 * Sends a POST to a fixed push server in the background, parses the JSON body as an array of
 * Message, saves them through MessageSql.messageAddList and hands them to Inbox.
 * Inbox.serverResponse reports the outcome: "ok" on success, "Error1 " plus the message for a
 * parse or store failure, "Error2" for a status other than 200, and "Error>>3 " plus the message
 * for a request failure. Inbox.serverMessages is set only on success.
 */
package com.miravio.moulinex.server;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.miravio.moulinex.Inbox;
import com.miravio.moulinex.model.Message;
import com.miravio.moulinex.model.MessageSql;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public class WebClientMessages extends AsyncTask
{
    private Context context;
    public static final String SERVER_URL = "http://203.0.113.19/pusher/pushjson.php";

    public WebClientMessages(Context context)
    {
        this.context = context;
    }

    @Override
    protected Object doInBackground(Object[] objects)
    {
        try
        {
            HttpClient httpClient = new DefaultHttpClient();
            // The POST carries no body or parameters.
            HttpPost httpPost = new HttpPost(SERVER_URL);
            HttpResponse httpResponse = httpClient.execute(httpPost);
            StatusLine statusLine = httpResponse.getStatusLine();
            int statusCode = statusLine.getStatusCode();

            if (statusCode == 200)
            {
                HttpEntity entity = httpResponse.getEntity();
                InputStream inputStream = entity.getContent();
                try
                {
                    //Parse the JSON response as an array of messages
                    Reader reader = new InputStreamReader(inputStream);
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    Gson gson = gsonBuilder.create();
                    List<Message> messagePoint = new ArrayList<Message>();
                    // Arrays.asList gives a fixed-size list backed by the parsed array, so adding
                    // to or removing from Inbox.serverMessages would throw.
                    messagePoint = Arrays.asList(gson.fromJson(reader, Message[].class));

                    //Insert new messages to SQLite database
                    MessageSql msql = new MessageSql(context);
                    msql.messageAddList(messagePoint);

                    //Pass the messages to Inbox
                    Inbox.serverMessages = messagePoint;
                    // Set after the database insert, so "ok" means both parsing and storing
                    // succeeded.
                    Inbox.serverResponse = "ok";
                }
                catch (Exception ex)
                {
                    Inbox.serverResponse ="Error1  " +ex.getMessage();
                }
                finally
                {
                    // Runs whether or not parsing failed; an exception from close itself reaches
                    // the outer catch and becomes an "Error>>3" response.
                    inputStream.close();
                }
            }
            else
            {
                Inbox.serverResponse="Error2";
            }
        }
        catch (Exception ex)
        {
            Inbox.serverResponse = "Error>>3   "+ex.getMessage();
        }
        return null;
    }

}
