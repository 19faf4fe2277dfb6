/*
 * Shows stored messages in a list and refreshes them against the server. refresh clears the shared
 * static serverResponse, spins the update image endlessly, rebinds the list from the local
 * MessageSql store and launches WebClientMessages; the spin's start triggers jobF. jobF polls
 * serverResponse once a second on the UI thread and, on a non-empty value, calls refresh, cancels
 * its timer and clears the spin. onCreate must set context before its first refresh, since refresh
 * passes it to MessageSql and the adapter.
 */
package com.miravio.moulinex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;

import com.miravio.moulinex.adapter.MessageAdapter;
import com.miravio.moulinex.model.Message;
import com.miravio.moulinex.model.MessageSql;
import com.miravio.moulinex.server.WebClientMessages;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Inbox extends Activity {


    Context context;
    ListView listView;
   /**
    * Public and static, so any class can set it; the poll takes any non-empty value as the signal
    * to reload.
    */
   public static  String serverResponse = "";
    public static List<Message> serverMessages;
    ImageView imgUpdate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);


        imgUpdate = (ImageView) findViewById(R.id.inbox_img_updating);

        // This entry animation is replaced by refresh's spin, which starts on the same image at
        // the end of onCreate.
        Animation animBtn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_and_down_to_up);
        imgUpdate.startAnimation(animBtn);
        imgUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });
        context = this;

        refresh();

    }
    // Poll every second until a server response arrives, then reload the list
    public void jobF() {
        final Timer tm = new Timer();
        // Runs after 1 ms, then every 1000 ms; the timer thread only posts to the UI thread,
        // because the views and refresh must be touched there.
        tm.schedule(new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                                  @Override
                                  public void run() {

                                      if (serverResponse != "")
                                      {

                                         refresh();
                                          // Each jobF call creates its own Timer, so this cancel
                                          // stops only this poll.
                                          tm.cancel();

                                          imgUpdate.clearAnimation();
                                      }

                                  }
                });
            }
        }, 1, 1000);
}

    public void refresh(){

        serverResponse = "";

        Animation animBtn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_home);
        animBtn.setRepeatMode(Animation.RESTART);
        animBtn.setRepeatCount(Animation.INFINITE);
        imgUpdate.startAnimation(animBtn);

        animBtn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            jobF(); // an endless animation never ends: the poll starts with it and clears it
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The list is filled from the local store before the server fetch starts, so it shows
        // whatever is saved at that moment.
        MessageSql msql =new MessageSql(context);

        List<Message> lm = msql.messageGetAll();

        listView = (ListView)findViewById(R.id.inbox_listView);

        MessageAdapter ma = new MessageAdapter(context,R.layout.arch_inbox_node,lm);

        listView.setAdapter(ma);

        WebClientMessages wcm = new WebClientMessages(this);
        wcm.execute();




    }
public void starter(){


}


}
