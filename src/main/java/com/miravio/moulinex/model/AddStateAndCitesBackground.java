/*
 * Fills a city store with a fixed list of entries on a background thread: doInBackground builds
 * one CitySql from the Context given to the constructor and passes it 489 City objects, one
 * addCity call each, then returns null. The calls run straight through in source order with no
 * loops, branches or reads: first two entries with negative ids, then a block of 30 entries whose
 * ids are 2 to 33 with gaps plus 98, then 457 entries whose third constructor argument is, in
 * every case, one of that block's ids. This method checks nothing before adding, reads nothing
 * back and hands no result to the caller.
 */
package com.miravio.moulinex.model;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Extends AsyncTask as a raw type, so doInBackground takes and returns plain Object values and the
 * compiler does not check what execute is given. Work starts only when a caller invokes execute on
 * an instance; doInBackground then runs on a worker thread, which keeps the long run of addCity
 * calls off the UI thread. An AsyncTask instance can be executed only once, so running the seeding
 * again needs a new instance. No onPreExecute or onPostExecute is overridden, so nothing runs on
 * the UI thread before or after the work.
 */
public class AddStateAndCitesBackground extends AsyncTask {

    /**
     * Set once by the constructor and read only by doInBackground, which hands it to CitySql. The
     * field holds a strong reference, so the Context passed in stays reachable for as long as this
     * task object does. Null is not rejected here and would reach CitySql unchanged. The field has
     * package access, so code in the same package can replace it before execute is called.
     */
    Context context;

    public AddStateAndCitesBackground(Context context) {
        // The constructor only stores the Context and starts no work, so building an instance on
        // the UI thread does no store access; everything happens later in doInBackground.
        this.context = context;

    }

    /**
     * The params array is never read, so whatever is passed to execute has no effect on what is
     * added. Each entry is built with new City and handed to addCity right away, in source order.
     * If any constructor or addCity call throws, the method stops there and no later entry is
     * added by this run. The return value is null on every path that completes.
     */
    @Override
    protected Object doInBackground(Object[] params) {

        // One CitySql is created per run, on the worker thread, and every addCity call below goes
        // through this same instance. It is built from the Context stored by the constructor.
        CitySql citySql = new CitySql(context);

        // The Unicode escapes in these literals are turned into characters by the Java compiler,
        // so each name is an ordinary String constant at run time and nothing is converted while
        // the task runs. This entry uses the four-argument constructor with id -1, third argument
        // 0 and fourth argument 2. Its negative id cannot coincide with any id used further down,
        // since every other entry after DefaultState has a positive id.
        City DefaultCity = new City(-1, "\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f", 0,2); //Default City For None Selected
        // DefaultCity is added before any other entry, so it is already handed to the store even
        // if a later call in this method throws.
        citySql.addCity(DefaultCity);

        // Passes the same name string as DefaultCity but uses the three-argument constructor, with
        // id -2. Its third argument, -1, equals DefaultCity's id, in the same way that each entry
        // of the city block below carries an id from the province block as its third argument.
        City DefaultState = new City(-2, "\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f",-1); //Default State For None Selected
        citySql.addCity(DefaultState);

        // Provinces
        City c1 = new City(9, "\u062a\u0647\u0631\u0627\u0646", 0, 1);
        // c1 is added first in this block but carries id 9, which is why the ascending run below
        // goes from 8 straight to 10. Like DefaultCity it uses the four-argument constructor with
        // third argument 0. Its fourth argument is 1, the value a80 also passes further down, and
        // a80's third argument is 9, c1's id.
        citySql.addCity(c1);

        // From here to c98 each entry uses the two-argument constructor, id and name only, and the
        // ids 2 through 8 follow in order.
        City c2 = new City(2, "\u0622\u0630\u0631\u0628\u0627\u06cc\u062c\u0627\u0646 \u0634\u0631\u0642\u06cc");
        citySql.addCity(c2);

        City c3 = new City(3, "\u0622\u0630\u0631\u0628\u0627\u06cc\u062c\u0627\u0646 \u063a\u0631\u0628\u06cc");
        citySql.addCity(c3);

        City c4 = new City(4, "\u0627\u0644\u0628\u0631\u0632");
        citySql.addCity(c4);

        City c5 = new City(5, "\u0627\u0631\u062f\u0628\u06cc\u0644");
        citySql.addCity(c5);

        City c6 = new City(6, "\u0627\u0635\u0641\u0647\u0627\u0646");
        citySql.addCity(c6);

        City c7 = new City(7, "\u0627\u06cc\u0644\u0627\u0645");
        citySql.addCity(c7);

        City c8 = new City(8, "\u0628\u0648\u0634\u0647\u0631");
        citySql.addCity(c8);

        // Id 9 is not given out again here because c1 already holds it; the sequence resumes at
        // 10.
        City c10 = new City(10, "\u062e\u0631\u0627\u0633\u0627\u0646");
        citySql.addCity(c10);

        City c11 = new City(11, "\u0686\u0647\u0627\u0631\u0645\u062d\u0627\u0644 \u0648 \u0628\u062e\u062a\u06cc\u0627\u0631\u06cc");
        citySql.addCity(c11);

        // c12's id is the third argument of many entries in the city block, starting with a1. The
        // same holds for the other ids in this block: changing one here leaves every city entry
        // that passes the old value pointing at an id no entry in this block has.
        City c12 = new City(12, "\u062e\u0648\u0632\u0633\u062a\u0627\u0646");
        citySql.addCity(c12);

        City c13 = new City(13, "\u0632\u0646\u062c\u0627\u0646");
        citySql.addCity(c13);

        City c14 = new City(14, "\u0633\u0645\u0646\u0627\u0646");
        citySql.addCity(c14);

        City c15 = new City(15, "\u0633\u06cc\u0633\u062a\u0627\u0646 \u0648 \u0628\u0644\u0648\u0686\u0633\u062a\u0627\u0646");
        citySql.addCity(c15);

        City c16 = new City(16, "\u0641\u0627\u0631\u0633");
        citySql.addCity(c16);

        City c17 = new City(17, "\u0642\u0632\u0648\u06cc\u0646");
        citySql.addCity(c17);

        // The run skips 18. No entry in this block has that id, and no entry in the city block
        // passes 18 as its third argument, so nothing below refers to the missing value.
        City c19 = new City(19, "\u0642\u0645");
        citySql.addCity(c19);

        City c20 = new City(20, "\u06a9\u0631\u062f\u0633\u062a\u0627\u0646");
        citySql.addCity(c20);

        City c21 = new City(21, "\u06a9\u0631\u0645\u0627\u0646");
        citySql.addCity(c21);

        City c22 = new City(22, "\u06a9\u0631\u0645\u0627\u0646\u0634\u0627\u0647");
        citySql.addCity(c22);

        City c23 = new City(23, "\u06a9\u0647\u06af\u06cc\u0644\u0648\u06cc\u0647 \u0648 \u0628\u0648\u06cc\u0631\u0627\u062d\u0645\u062f");
        citySql.addCity(c23);

        City c24 = new City(24, "\u06af\u0644\u0633\u062a\u0627\u0646");
        citySql.addCity(c24);

        City c25 = new City(25, "\u06af\u06cc\u0644\u0627\u0646");
        citySql.addCity(c25);

        City c26 = new City(26, "\u0644\u0631\u0633\u062a\u0627\u0646");
        citySql.addCity(c26);

        // 27 is skipped the same way as 18, and 30 is skipped before c31. The city block uses
        // neither value as a third argument.
        City c28 = new City(28, "\u0645\u0627\u0632\u0646\u062f\u0631\u0627\u0646");
        citySql.addCity(c28);

        City c29 = new City(29, "\u0645\u0631\u06a9\u0632\u06cc");
        citySql.addCity(c29);

        City c31 = new City(31, "\u0647\u0631\u0645\u0632\u06af\u0627\u0646");
        citySql.addCity(c31);

        City c32 = new City(32, "\u0647\u0645\u062f\u0627\u0646");
        citySql.addCity(c32);

        City c33 = new City(33, "\u06cc\u0632\u062f");
        citySql.addCity(c33);

        // c98 stands apart from the 2 to 33 run. In the city block only ax999, the last entry,
        // passes 98 as its third argument.
        City c98 = new City(98, "\u0633\u0627\u06cc\u0631\u0627\u0633\u062a\u0627\u0646 \u0647\u0627");
        citySql.addCity(c98);


        // Cities, each with the id of its province
        City a1 = new City(1, "\u0622\u0628\u0627\u062f\u0627\u0646", 12);
        // Every entry in this block follows the same pair of lines, a three-argument constructor
        // call and an addCity call; each local is read only by the addCity right after it, so
        // removing or renaming one affects no other line. Ids rise from 1, and each third argument
        // is one of the province-block ids above, for example 12 for a1, which is c12's id. These
        // ids restart at 1, so the values 2 to 33 also occur as province ids; no id repeats within
        // this block itself.
        citySql.addCity(a1);
        City a2 = new City(2, "\u0622\u0628\u0627\u062f\u0647", 16);
        citySql.addCity(a2);
        City a3 = new City(3, "\u0622\u0628\u062f\u0627\u0646\u0627\u0646", 7);
        citySql.addCity(a3);
        City a4 = new City(4, "\u0622\u0628\u06cc\u0643", 17);
        citySql.addCity(a4);
        City a5 = new City(5, "\u0622\u0630\u0631 \u0634\u0647\u0631", 2);
        citySql.addCity(a5);
        City a6 = new City(6, "\u0622\u0631\u0627\u0646 \u0628\u06cc\u062f\u06af\u0644", 6);
        citySql.addCity(a6);
        City a7 = new City(7, "\u0622\u0632\u0627\u062f \u0634\u0647\u0631", 24);
        citySql.addCity(a7);
        City a8 = new City(8, "\u0622\u0633\u062a\u0627\u0631\u0627", 25);
        citySql.addCity(a8);
        City a9 = new City(9, "\u0622\u0633\u062a\u0627\u0646\u0647", 14);
        citySql.addCity(a9);
        City a10 = new City(10, "\u0622\u0633\u062a\u0627\u0646\u0647 \u0627\u0634\u0631\u0641\u06cc\u0647", 25);
        citySql.addCity(a10);
        City a11 = new City(11, "\u0622\u0634\u062a\u06cc\u0627\u0646", 29);
        citySql.addCity(a11);
        City a12 = new City(12, "\u0622\u0645\u0644", 28);
        citySql.addCity(a12);
        City a13 = new City(13, "\u0627\u0631\u0627\u0643", 29);
        citySql.addCity(a13);
        City a14 = new City(14, "\u0627\u0631\u062f\u0628\u06cc\u0644", 5);
        citySql.addCity(a14);
        City a15 = new City(15, "\u0627\u0631\u062f\u0643\u0627\u0646", 33);
        citySql.addCity(a15);
        City a16 = new City(16, "\u0627\u0631\u0633\u0646\u062c\u0627\u0646", 16);
        citySql.addCity(a16);
        City a17 = new City(17, "\u0627\u0631\u0648\u0645\u06cc\u0647", 3);
        citySql.addCity(a17);
        City a18 = new City(18, "\u0627\u0633\u062a\u0647\u0628\u0627\u0646", 16);
        citySql.addCity(a18);
        City a19 = new City(19, "\u0627\u0633\u062f\u0622\u0628\u0627\u062f", 32);
        citySql.addCity(a19);
        City a20 = new City(20, "\u0627\u0633\u0641\u0631\u0627\u06cc\u0646", 10);
        citySql.addCity(a20);
        City a21 = new City(21, "\u0627\u0633\u0643\u0648", 2);
        citySql.addCity(a21);
        City a22 = new City(22, "\u0627\u0633\u0644\u0627\u0645 \u0622\u0628\u0627\u062f \u063a\u0631\u0628", 22);
        citySql.addCity(a22);
        // a23 is the first entry in the block whose third argument is 9, the id that the province
        // block gives to c1 rather than to an entry of its ascending run.
        City a23 = new City(23, "\u0627\u0633\u0644\u0627\u0645\u0634\u0647\u0631", 9);
        citySql.addCity(a23);
        City a24 = new City(24, "\u0627\u0634\u062a\u0647\u0627\u0631\u062f", 9);
        citySql.addCity(a24);
        // a25 passes the same name string as c6 and gives 6, c6's id, as its third argument.
        // Several later entries repeat a province-block name the same way, such as a38 with c7,
        // a80 with c1 and a102 with c12, so a name string alone does not show which block an entry
        // came from.
        City a25 = new City(25, "\u0627\u0635\u0641\u0647\u0627\u0646", 6);
        citySql.addCity(a25);
        City a26 = new City(26, "\u0627\u0642\u0644\u06cc\u062f", 16);
        citySql.addCity(a26);
        City a27 = new City(27, "\u0627\u0644\u06cc\u06af\u0648\u062f\u0631\u0632", 26);
        citySql.addCity(a27);
        City a28 = new City(28, "\u0627\u0645\u0644\u0634", 25);
        citySql.addCity(a28);
        City a29 = new City(29, "\u0627\u0645\u06cc\u062f\u06cc\u0647", 12);
        citySql.addCity(a29);
        City a30 = new City(30, "\u0627\u0646\u0627\u0631", 21);
        citySql.addCity(a30);
        City a31 = new City(31, "\u0627\u0646\u062f\u06cc\u0634\u0647", 9);
        citySql.addCity(a31);
        City a32 = new City(32, "\u0627\u0646\u062f\u06cc\u0645\u0634\u0643", 12);
        citySql.addCity(a32);
        City a33 = new City(33, "\u0627\u0646\u0632\u0644\u06cc", 25);
        citySql.addCity(a33);
        City a34 = new City(34, "\u0627\u0647\u0631", 2);
        citySql.addCity(a34);
        City a35 = new City(35, "\u0627\u0647\u0648\u0627\u0632", 12);
        citySql.addCity(a35);
        City a36 = new City(36, "\u0627\u06cc\u0630\u0647", 12);
        citySql.addCity(a36);
        City a37 = new City(37, "\u0627\u06cc\u0631\u0627\u0646\u0634\u0647\u0631", 15);
        citySql.addCity(a37);
        City a38 = new City(38, "\u0627\u06cc\u0644\u0627\u0645", 7);
        citySql.addCity(a38);
        City a39 = new City(39, "\u0627\u06cc\u0644\u062e\u0686\u06cc", 2);
        citySql.addCity(a39);
        City a40 = new City(40, "\u0627\u06cc\u0648\u0627\u0646 \u063a\u0631\u0628", 7);
        citySql.addCity(a40);
        City a41 = new City(41, "\u0628\u0627\u0628\u0644", 28);
        citySql.addCity(a41);
        City a42 = new City(42, "\u0628\u0627\u0628\u0644\u0633\u0631", 28);
        citySql.addCity(a42);
        City a43 = new City(43, "\u0628\u0627\u0641\u062a", 21);
        citySql.addCity(a43);
        City a44 = new City(44, "\u0628\u0627\u0641\u0642", 33);
        citySql.addCity(a44);
        City a45 = new City(45, "\u0628\u0627\u0646\u0647", 20);
        citySql.addCity(a45);
        City a46 = new City(46, "\u0628\u062c\u0646\u0648\u0631\u062f", 10);
        citySql.addCity(a46);
        City a47 = new City(47, "\u0628\u0631\u0627\u0632\u062c\u0627\u0646", 8);
        citySql.addCity(a47);
        City a48 = new City(48, "\u0628\u0631\u0648\u062c\u0631\u062f", 26);
        citySql.addCity(a48);
        City a49 = new City(49, "\u0628\u0631\u0648\u062c\u0646", 11);
        citySql.addCity(a49);
        City a50 = new City(50, "\u0628\u0633\u062a\u0627\u0646 \u0622\u0628\u0627\u062f", 2);
        citySql.addCity(a50);
        City a51 = new City(51, "\u0628\u0645", 21);
        citySql.addCity(a51);
        City a52 = new City(52, "\u0628\u0646\u0627\u0628", 2);
        citySql.addCity(a52);
        City a53 = new City(53, "\u0628\u0646\u062f\u0631 \u0627\u0645\u0627\u0645", 12);
        citySql.addCity(a53);
        City a54 = new City(54, "\u0628\u0646\u062f\u0631 \u0627\u0646\u0632\u0644\u06cc", 25);
        citySql.addCity(a54);
        City a55 = new City(55, "\u0628\u0646\u062f\u0631 \u0628\u0648\u0634\u0647\u0631", 8);
        citySql.addCity(a55);
        City a56 = new City(56, "\u0628\u0646\u062f\u0631 \u0639\u0628\u0627\u0633", 31);
        citySql.addCity(a56);
        City a57 = new City(57, "\u0628\u0646\u062f\u0631 \u0643\u06cc\u0627\u0634\u0647\u0631", 25);
        citySql.addCity(a57);
        City a58 = new City(58, "\u0628\u0646\u062f\u0631 \u06af\u0646\u0627\u0648\u0647", 8);
        citySql.addCity(a58);
        City a59 = new City(59, "\u0628\u0646\u062f\u0631\u062a\u0631\u0643\u0645\u0646", 24);
        citySql.addCity(a59);
        City a60 = new City(60, "\u0628\u0646\u062f\u0631\u0645\u0627\u0647\u0634\u0647\u0631", 12);
        citySql.addCity(a60);
        City a61 = new City(61, "\u0628\u0647\u0628\u0647\u0627\u0646", 12);
        citySql.addCity(a61);
        City a62 = new City(62, "\u0628\u0647\u0631\u0645\u0627\u0646", 21);
        citySql.addCity(a62);
        City a63 = new City(63, "\u0628\u0647\u0634\u0647\u0631", 28);
        citySql.addCity(a63);
        City a64 = new City(64, "\u0628\u0648\u0634\u0647\u0631", 8);
        citySql.addCity(a64);
        City a65 = new City(65, "\u0628\u0648\u0643\u0627\u0646", 3);
        citySql.addCity(a65);
        City a66 = new City(66, "\u0628\u06cc\u062c\u0627\u0631", 20);
        citySql.addCity(a66);
        City a67 = new City(67, "\u0628\u06cc\u0631\u062c\u0646\u062f", 10);
        citySql.addCity(a67);
        City a68 = new City(68, "\u067e\u0627\u0631\u0633 \u0622\u0628\u0627\u062f", 5);
        citySql.addCity(a68);
        City a69 = new City(69, "\u067e\u0627\u0643\u062f\u0634\u062a", 9);
        citySql.addCity(a69);
        City a70 = new City(70, "\u067e\u0627\u0648\u0647", 22);
        citySql.addCity(a70);
        City a71 = new City(71, "\u067e\u06cc\u0631\u0627\u0646\u0634\u0647\u0631", 3);
        citySql.addCity(a71);
        City a72 = new City(72, "\u062a\u0627\u0643\u0633\u062a\u0627\u0646", 17);
        citySql.addCity(a72);
        City a73 = new City(73, "\u062a\u0627\u0644\u0634", 25);
        citySql.addCity(a73);
        City a74 = new City(74, "\u062a\u0628\u0631\u06cc\u0632", 2);
        citySql.addCity(a74);
        City a75 = new City(75, "\u062a\u0631\u0628\u062a \u062c\u0627\u0645", 10);
        citySql.addCity(a75);
        City a76 = new City(76, "\u062a\u0631\u0628\u062a \u062d\u06cc\u062f\u0631\u06cc\u0647", 10);
        citySql.addCity(a76);
        City a77 = new City(77, "\u062a\u0641\u062a", 33);
        citySql.addCity(a77);
        City a78 = new City(78, "\u062a\u0641\u0631\u0634", 29);
        citySql.addCity(a78);
        City a79 = new City(79, "\u062a\u0646\u0643\u0627\u0628\u0646", 28);
        citySql.addCity(a79);
        // a80 is the only entry in this block built with the four-argument constructor. Its third
        // argument 9 is c1's id, and its fourth argument 1 matches c1's fourth argument; every
        // other entry here stops at three arguments.
        City a80 = new City(80, "\u062a\u0647\u0631\u0627\u0646", 9, 1);
        citySql.addCity(a80);
        City a81 = new City(81, "\u062a\u0647\u0631\u0627\u0646\u067e\u0627\u0631\u0633", 9);
        citySql.addCity(a81);
        City a82 = new City(82, "\u062c\u0644\u0641\u0627", 2);
        citySql.addCity(a82);
        City a83 = new City(83, "\u062c\u0645", 8);
        citySql.addCity(a83);
        City a84 = new City(84, "\u062c\u0647\u0631\u0645", 16);
        citySql.addCity(a84);
        City a85 = new City(85, "\u062c\u0648\u06cc\u0628\u0627\u0631", 28);
        citySql.addCity(a85);
        City a86 = new City(86, "\u062c\u06cc\u0631\u0641\u062a", 21);
        citySql.addCity(a86);
        City a87 = new City(87, "\u0686\u0627\u0628\u0643\u0633\u0631", 25);
        citySql.addCity(a87);
        City a88 = new City(88, "\u0686\u0627\u0628\u0647\u0627\u0631", 15);
        citySql.addCity(a88);
        City a89 = new City(89, "\u0686\u0627\u0644\u0648\u0633", 28);
        citySql.addCity(a89);
        City a90 = new City(90, "\u0686\u0647\u0627\u0631\u0628\u0647\u0627\u0631", 15);
        citySql.addCity(a90);
        City a91 = new City(91, "\u062d\u0627\u062c\u06cc \u0622\u0628\u0627\u062f", 31);
        citySql.addCity(a91);
        City a92 = new City(92, "\u062e\u0631\u0645 \u0622\u0628\u0627\u062f", 26);
        citySql.addCity(a92);
        City a93 = new City(93, "\u062e\u0631\u0645\u062f\u0631\u0647", 13);
        citySql.addCity(a93);
        City a94 = new City(94, "\u062e\u0631\u0645\u0634\u0647\u0631", 12);
        citySql.addCity(a94);
        City a95 = new City(95, "\u062e\u0633\u0631\u0648 \u0634\u0647\u0631", 2);
        citySql.addCity(a95);
        City a96 = new City(96, "\u062e\u0644\u062e\u0627\u0644", 5);
        citySql.addCity(a96);
        City a97 = new City(97, "\u062e\u0645\u06cc\u0646", 29);
        citySql.addCity(a97);
        City a98 = new City(98, "\u062e\u0645\u06cc\u0646\u06cc \u0634\u0647\u0631", 6);
        citySql.addCity(a98);
        City a99 = new City(99, "\u062e\u0648\u0627\u0641", 10);
        citySql.addCity(a99);
        City a100 = new City(100, "\u062e\u0648\u0627\u0646\u0633\u0627\u0631", 6);
        citySql.addCity(a100);
        City a101 = new City(101, "\u062e\u0648\u0631\u0645\u0648\u062c", 8);
        citySql.addCity(a101);
        // Another entry whose name string equals a province-block name, c12's, while its third
        // argument is 12, that same entry's id.
        City a102 = new City(102, "\u062e\u0648\u0632\u0633\u062a\u0627\u0646", 12);
        citySql.addCity(a102);
        City a103 = new City(103, "\u062e\u0648\u06cc", 3);
        citySql.addCity(a103);
        City a104 = new City(104, "\u062f\u0627\u0631\u0627\u0628", 16);
        citySql.addCity(a104);
        City a105 = new City(105, "\u062f\u0627\u0645\u063a\u0627\u0646", 14);
        citySql.addCity(a105);
        City a106 = new City(106, "\u062f\u0631\u0648\u062f", 26);
        citySql.addCity(a106);
        City a107 = new City(107, "\u062f\u0632\u0641\u0648\u0644", 12);
        citySql.addCity(a107);
        City a108 = new City(108, "\u062f\u0644\u06cc\u062c\u0627\u0646", 29);
        citySql.addCity(a108);
        City a109 = new City(109, "\u062f\u0645\u0627\u0648\u0646\u062f", 9);
        citySql.addCity(a109);
        City a110 = new City(110, "\u062f\u0647\u062f\u0634\u062a", 23);
        citySql.addCity(a110);
        City a111 = new City(111, "\u062f\u0647\u0644\u0631\u0627\u0646", 7);
        citySql.addCity(a111);
        City a112 = new City(112, "\u062f\u06cc\u0648\u0627\u0646\u062f\u0631\u0647", 20);
        citySql.addCity(a112);
        City a113 = new City(113, "\u0631\u0627\u0645\u0633\u0631", 28);
        citySql.addCity(a113);
        City a114 = new City(114, "\u0631\u0627\u0645\u0647\u0631\u0645\u0632", 12);
        citySql.addCity(a114);
        City a115 = new City(115, "\u0631\u0628\u0627\u0637 \u0643\u0631\u06cc\u0645", 9);
        citySql.addCity(a115);
        City a116 = new City(116, "\u0631\u062d\u06cc\u0645 \u0622\u0628\u0627\u062f", 26);
        citySql.addCity(a116);
        City a117 = new City(117, "\u0631\u0633\u062a\u0645 \u0622\u0628\u0627\u062f", 11);
        citySql.addCity(a117);
        City a118 = new City(118, "\u0631\u0634\u062a", 25);
        citySql.addCity(a118);
        City a119 = new City(119, "\u0631\u0636\u0648\u0627\u0646 \u0634\u0647\u0631", 25);
        citySql.addCity(a119);
        City a120 = new City(120, "\u0631\u0641\u0633\u0646\u062c\u0627\u0646", 21);
        citySql.addCity(a120);
        City a121 = new City(121, "\u0631\u0648\u062f\u0628\u0627\u0631", 25);
        citySql.addCity(a121);
        City a122 = new City(122, "\u0631\u0648\u062f\u0633\u0631", 25);
        citySql.addCity(a122);
        City a123 = new City(123, "\u0631\u0648\u062f\u0647\u0646", 9);
        citySql.addCity(a123);
        City a124 = new City(124, "\u0631\u0648\u06cc\u0627\u0646", 28);
        citySql.addCity(a124);
        City a125 = new City(125, "\u0632\u0627\u0628\u0644", 15);
        citySql.addCity(a125);
        City a126 = new City(126, "\u0632\u0627\u0647\u062f\u0627\u0646", 15);
        citySql.addCity(a126);
        City a127 = new City(127, "\u0632\u0631\u0646\u062f", 21);
        citySql.addCity(a127);
        City a128 = new City(128, "\u0632\u0631\u06cc\u0646 \u0634\u0647\u0631", 6);
        citySql.addCity(a128);
        City a129 = new City(129, "\u0632\u0646\u062c\u0627\u0646", 13);
        citySql.addCity(a129);
        City a130 = new City(130, "\u0632\u0648\u0627\u0631\u0647", 6);
        citySql.addCity(a130);
        City a131 = new City(131, "\u0632\u06cc\u0628\u0627\u0634\u0647\u0631", 17);
        citySql.addCity(a131);
        City a132 = new City(132, "\u0633\u0627\u0631\u06cc", 28);
        citySql.addCity(a132);
        City a133 = new City(133, "\u0633\u0627\u0648\u0647", 29);
        citySql.addCity(a133);
        City a134 = new City(134, "\u0633\u0628\u0632\u0648\u0627\u0631", 10);
        citySql.addCity(a134);
        City a135 = new City(135, "\u0633\u0631\u0627\u0628", 3);
        citySql.addCity(a135);
        City a136 = new City(136, "\u0633\u0631\u0627\u0648\u0627\u0646", 15);
        citySql.addCity(a136);
        City a137 = new City(137, "\u0633\u0642\u0632", 20);
        citySql.addCity(a137);
        City a138 = new City(138, "\u0633\u0644\u0645\u0627\u0633", 3);
        citySql.addCity(a138);
        City a139 = new City(139, "\u0633\u0645\u0646\u0627\u0646", 14);
        citySql.addCity(a139);
        City a140 = new City(140, "\u0633\u0646\u0642\u0631\u0643\u0644\u06cc\u0627\u06cc\u06cc", 22);
        citySql.addCity(a140);
        City a141 = new City(141, "\u0633\u0646\u0646\u062f\u062c", 20);
        citySql.addCity(a141);
        City a142 = new City(142, "\u0633\u06cc\u0631\u062c\u0627\u0646", 21);
        citySql.addCity(a142);
        City a143 = new City(143, "\u0634\u0627\u062f\u06af\u0627\u0646", 12);
        citySql.addCity(a143);
        City a144 = new City(144, "\u0634\u0627\u0647\u0631\u0648\u062f", 14);
        citySql.addCity(a144);
        City a145 = new City(145, "\u0634\u0627\u0647\u06cc\u0646 \u062f\u0698", 3);
        citySql.addCity(a145);
        City a146 = new City(146, "\u0634\u0628\u0633\u062a\u0631", 2);
        citySql.addCity(a146);
        City a147 = new City(147, "\u0634\u0647\u0631\u06a9\u0631\u062f", 11);
        citySql.addCity(a147);
        City a148 = new City(148, "\u0634\u0647\u0631 \u0631\u06cc", 9);
        citySql.addCity(a148);
        City a149 = new City(149, "\u0634\u0647\u0631 \u0635\u0646\u0639\u062a\u06cc", 17);
        citySql.addCity(a149);
        City a150 = new City(150, "\u0634\u0647\u0631 \u0643\u0631\u062f", 11);
        citySql.addCity(a150);
        City a151 = new City(151, "\u0634\u0647\u0631\u0628\u0627\u0628\u0643", 21);
        citySql.addCity(a151);
        // Id 152 is not used: the ids jump from 151 to 153, and nothing in this method passes 152
        // anywhere.
        City a153 = new City(153, "\u0634\u0647\u0631\u0636\u0627", 6);
        citySql.addCity(a153);
        City a154 = new City(154, "\u0634\u0647\u0631\u0642\u062f\u0633", 9);
        citySql.addCity(a154);
        City a155 = new City(155, "\u0634\u0647\u0631\u0643\u0631\u062f", 11);
        citySql.addCity(a155);
        City a156 = new City(156, "\u0634\u0647\u0631\u06cc\u0627\u0631", 9);
        citySql.addCity(a156);
        City a157 = new City(157, "\u0634\u0648\u0634", 12);
        citySql.addCity(a157);
        City a158 = new City(158, "\u0634\u0648\u0634 \u062f\u0627\u0646\u06cc\u0627\u0644", 12);
        citySql.addCity(a158);
        City a159 = new City(159, "\u0634\u0648\u0634\u062a\u0631", 12);
        citySql.addCity(a159);
        City a160 = new City(160, "\u0634\u06cc\u0631\u0627\u0632", 16);
        citySql.addCity(a160);
        City a161 = new City(161, "\u0634\u06cc\u0631\u0648\u0627\u0646", 10);
        citySql.addCity(a161);
        City a162 = new City(162, "\u0634\u06cc\u0631\u0648\u062f", 28);
        citySql.addCity(a162);
        City a163 = new City(163, "\u0635\u0648\u0645\u0639\u0647 \u0633\u0631\u0627", 25);
        citySql.addCity(a163);
        City a164 = new City(164, "\u0637\u0628\u0633", 33);
        citySql.addCity(a164);
        City a165 = new City(165, "\u0639\u0628\u0627\u0633 \u0622\u0628\u0627\u062f", 28);
        citySql.addCity(a165);
        City a166 = new City(166, "\u0639\u062c\u0628 \u0634\u06cc\u0631", 2);
        citySql.addCity(a166);
        City a167 = new City(167, "\u0639\u0633\u0644\u0648\u06cc\u0647", 8);
        citySql.addCity(a167);
        City a168 = new City(168, "\u0639\u0644\u06cc \u0622\u0628\u0627\u062f \u0643\u062a\u0648\u0644", 24);
        citySql.addCity(a168);
        City a169 = new City(169, "\u0641\u0627\u0631\u0633", 16);
        citySql.addCity(a169);
        City a170 = new City(170, "\u0641\u0627\u0631\u0633\u0627\u0646", 11);
        citySql.addCity(a170);
        City a171 = new City(171, "\u0641\u0631\u062f\u0648\u0633", 10);
        citySql.addCity(a171);
        City a172 = new City(172, "\u0641\u0631\u062f\u0648\u0633\u06cc\u0647 \u0646\u0648\u0642", 21);
        citySql.addCity(a172);
        City a173 = new City(173, "\u0641\u0633\u0627", 16);
        citySql.addCity(a173);
        City a174 = new City(174, "\u0641\u0644\u0627\u0648\u0631\u062c\u0627\u0646", 6);
        citySql.addCity(a174);
        City a175 = new City(175, "\u0641\u0648\u0645\u0646", 25);
        citySql.addCity(a175);
        City a176 = new City(176, "\u0641\u06cc\u0631\u0648\u0632 \u0622\u0628\u0627\u062f", 16);
        citySql.addCity(a176);
        City a177 = new City(177, "\u0642\u0627\u0626\u0645 \u0634\u0647\u0631", 28);
        citySql.addCity(a177);
        City a178 = new City(178, "\u0642\u0627\u0626\u0646", 10);
        citySql.addCity(a178);
        City a179 = new City(179, "\u0642\u0631\u0648\u0647", 20);
        citySql.addCity(a179);
        City a180 = new City(180, "\u0642\u0632\u0648\u06cc\u0646", 17);
        citySql.addCity(a180);
        City a181 = new City(181, "\u0642\u0634\u0645", 31);
        citySql.addCity(a181);
        // a182 passes 19, the id of c19; ax468 and ax475 further down pass the same value, so
        // several city entries can share one province-block id.
        City a182 = new City(182, "\u0642\u0645", 19);
        citySql.addCity(a182);
        City a183 = new City(183, "\u0642\u0648\u0686\u0627\u0646", 10);
        citySql.addCity(a183);
        City a184 = new City(184, "\u0643\u0627\u0632\u0631\u0648\u0646", 16);
        citySql.addCity(a184);
        City a185 = new City(185, "\u0643\u0627\u0634\u0627\u0646", 6);
        citySql.addCity(a185);
        City a186 = new City(186, "\u0643\u0627\u0634\u0645\u0631", 10);
        citySql.addCity(a186);
        City a187 = new City(187, "\u0643\u0627\u0644\u0627\u0686\u0627\u06cc", 25);
        citySql.addCity(a187);
        City a188 = new City(188, "\u0643\u0627\u0645\u06cc\u0627\u0631\u0627\u0646", 20);
        citySql.addCity(a188);
        City a189 = new City(189, "\u0643\u062a\u0627\u0644\u0645", 28);
        citySql.addCity(a189);
        // a190 passes 4, c4's id; a250, a262, ax471, ax476, ax480 and ax483 pass 4 as well.
        City a190 = new City(190, "\u0643\u0631\u062c", 4);
        citySql.addCity(a190);
        City a191 = new City(191, "\u0643\u0631\u062f\u0643\u0648\u06cc", 24);
        citySql.addCity(a191);
        City a192 = new City(192, "\u0643\u0631\u0645\u0627\u0646", 21);
        citySql.addCity(a192);
        City a193 = new City(193, "\u0643\u0631\u0645\u0627\u0646\u0634\u0627\u0647", 22);
        citySql.addCity(a193);
        City a194 = new City(194, "\u0643\u0644\u0627\u0686\u0627\u06cc", 25);
        citySql.addCity(a194);
        City a195 = new City(195, "\u0643\u0644\u0627\u0631\u062f\u0634\u062a", 28);
        citySql.addCity(a195);
        City a196 = new City(196, "\u0643\u0644\u06cc\u0628\u0631", 2);
        citySql.addCity(a196);
        City a197 = new City(197, "\u0643\u0646\u06af\u0627\u0646", 8);
        citySql.addCity(a197);
        City a198 = new City(198, "\u0643\u0646\u06af\u0627\u0648\u0631", 2);
        citySql.addCity(a198);
        City a199 = new City(199, "\u0643\u06cc\u0634", 31);
        citySql.addCity(a199);
        City a200 = new City(200, "\u06af\u0686\u0633\u0627\u0631\u0627\u0646", 23);
        citySql.addCity(a200);
        City a201 = new City(201, "\u06af\u0631\u0627\u0634", 16);
        citySql.addCity(a201);
        City a202 = new City(202, "\u06af\u0631\u06af\u0627\u0646", 24);
        citySql.addCity(a202);
        City a203 = new City(203, "\u06af\u0631\u0645\u0633\u0627\u0631", 14);
        citySql.addCity(a203);
        City a204 = new City(204, "\u06af\u0644\u067e\u0627\u06cc\u06af\u0627\u0646", 6);
        citySql.addCity(a204);
        City a205 = new City(205, "\u06af\u0644\u0633\u062a\u0627\u0646", 24);
        citySql.addCity(a205);
        City a206 = new City(206, "\u06af\u0644\u0648\u06af\u0627\u0647", 28);
        citySql.addCity(a206);
        City a207 = new City(207, "\u06af\u0646\u0627\u0628\u0627\u062f", 10);
        citySql.addCity(a207);
        City a208 = new City(208, "\u06af\u0646\u0628\u062f", 32);
        citySql.addCity(a208);
        City a209 = new City(209, "\u06af\u0646\u0628\u062f\u0643\u0627\u0648\u0648\u0633", 24);
        citySql.addCity(a209);
        City a210 = new City(210, "\u06af\u0646\u0648\u062f", 12);
        citySql.addCity(a210);
        City a211 = new City(211, "\u06af\u06cc\u0644\u0627\u0646", 25);
        citySql.addCity(a211);
        City a212 = new City(212, "\u06af\u06cc\u0644\u0627\u0646\u063a\u0631\u0628", 22);
        citySql.addCity(a212);
        City a213 = new City(213, "\u0644\u0627\u0631", 16);
        citySql.addCity(a213);
        City a214 = new City(214, "\u0644\u0627\u0647\u06cc\u062c\u0627\u0646", 25);
        citySql.addCity(a214);
        City a215 = new City(215, "\u0644\u0631\u0633\u062a\u0627\u0646", 26);
        citySql.addCity(a215);
        City a216 = new City(216, "\u0644\u0646\u06af\u0631\u0648\u062f", 25);
        citySql.addCity(a216);
        City a217 = new City(217, "\u0644\u0648\u0627\u0633\u0627\u0646", 9);
        citySql.addCity(a217);
        City a218 = new City(218, "\u0644\u0648\u0634\u0627\u0646", 25);
        citySql.addCity(a218);
        City a219 = new City(219, "\u0645\u0627\u0632\u0646\u062f\u0631\u0627\u0646", 28);
        citySql.addCity(a219);
        City a220 = new City(220, "\u0645\u0627\u0643\u0648", 3);
        citySql.addCity(a220);
        City a221 = new City(221, "\u0645\u0627\u0645\u0648\u0646\u06cc\u0647", 29);
        citySql.addCity(a221);
        City a222 = new City(222, "\u0645\u0627\u0647\u0627\u0646", 21);
        citySql.addCity(a222);
        City a223 = new City(223, "\u0645\u0627\u0647\u0634\u0647\u0631", 12);
        citySql.addCity(a223);
        City a224 = new City(224, "\u0645\u0628\u0627\u0631\u0643\u0647", 6);
        citySql.addCity(a224);
        // This name string contains a parenthesised part with a space after the opening
        // parenthesis; nothing here trims or splits it, so addCity receives it exactly as written.
        City a225 = new City(225, "\u0645\u062a\u0644 \u0642\u0648 ( \u0633\u0644\u0645\u0627\u0646 \u0634\u0647\u0631)", 28);
        citySql.addCity(a225);
        City a226 = new City(226, "\u0645\u062d\u0644\u0627\u062a", 29);
        citySql.addCity(a226);
        // The name literal ends in a space, and that space is part of the string passed to
        // addCity, so an exact String.equals against the same text without the space returns
        // false.
        City a227 = new City(227, "\u0645\u062d\u0645\u062f \u06cc\u0627\u0631 ", 3);
        citySql.addCity(a227);
        City a228 = new City(228, "\u0645\u062d\u0645\u0648\u062f \u0622\u0628\u0627\u062f", 28);
        citySql.addCity(a228);
        City a229 = new City(229, "\u0645\u062d\u0645\u0648\u062f\u0622\u0628\u0627\u062f", 28);
        citySql.addCity(a229);
        City a230 = new City(230, "\u0645\u0631\u0627\u063a\u0647", 2);
        citySql.addCity(a230);
        City a231 = new City(231, "\u0645\u0631\u0646\u062f", 2);
        citySql.addCity(a231);
        City a232 = new City(232, "\u0645\u0631\u0648\u062f\u0634\u062a", 16);
        citySql.addCity(a232);
        City a233 = new City(233, "\u0645\u0631\u06cc\u0648\u0627\u0646", 20);
        citySql.addCity(a233);
        City a234 = new City(234, "\u0645\u0634\u0643\u06cc\u0646 \u0634\u0647\u0631", 5);
        citySql.addCity(a234);
        City a235 = new City(235, "\u0645\u0634\u0647\u062f", 10);
        citySql.addCity(a235);
        City a236 = new City(236, "\u0645\u0644\u0627\u06cc\u0631", 32);
        citySql.addCity(a236);
        City a237 = new City(237, "\u0645\u0644\u0643\u0627\u0646", 2);
        citySql.addCity(a237);
        City a238 = new City(238, "\u0645\u0646\u062c\u06cc\u0644", 25);
        citySql.addCity(a238);
        City a239 = new City(239, "\u0645\u0647\u0627\u0628\u0627\u062f", 3);
        citySql.addCity(a239);
        City a240 = new City(240, "\u0645\u0647\u0631\u0627\u0646", 7);
        citySql.addCity(a240);
        City a241 = new City(241, "\u0645\u0647\u0631\u06cc\u0632", 33);
        citySql.addCity(a241);
        City a242 = new City(242, "\u0645\u06cc\u0627\u0646\u062f\u0648\u0622\u0628", 3);
        citySql.addCity(a242);
        City a243 = new City(243, "\u0645\u06cc\u0627\u0646\u0647", 2);
        citySql.addCity(a243);
        City a244 = new City(244, "\u0645\u06cc\u0628\u062f", 33);
        citySql.addCity(a244);
        City a245 = new City(245, "\u0645\u06cc\u0646\u0648\u062f\u0634\u062a", 24);
        citySql.addCity(a245);
        City a246 = new City(246, "\u0646\u0627\u0626\u06cc\u0646", 6);
        citySql.addCity(a246);
        City a247 = new City(247, "\u0646\u062c\u0641 \u0622\u0628\u0627\u062f", 6);
        citySql.addCity(a247);
        City a248 = new City(248, "\u0646\u0634\u062a\u0627\u0631\u0648\u062f", 28);
        citySql.addCity(a248);
        City a249 = new City(249, "\u0646\u0637\u0646\u0632", 6);
        citySql.addCity(a249);
        City a250 = new City(250, "\u0646\u0638\u0631 \u0622\u0628\u0627\u062f", 4);
        citySql.addCity(a250);
        City a251 = new City(251, "\u0646\u0642\u062f\u0647", 3);
        citySql.addCity(a251);
        City a252 = new City(252, "\u0646\u0643\u0627", 28);
        citySql.addCity(a252);
        City a253 = new City(253, "\u0646\u0643\u0627\u0621", 28);
        citySql.addCity(a253);
        City a254 = new City(254, "\u0646\u0647\u0627\u0648\u0646\u062f", 32);
        citySql.addCity(a254);
        City a255 = new City(255, "\u0646\u0648\u0631", 28);
        citySql.addCity(a255);
        City a256 = new City(256, "\u0646\u0648\u0631\u0622\u0628\u0627\u062f", 26);
        citySql.addCity(a256);
        City a257 = new City(257, "\u0646\u0648\u0634\u0647\u0631", 28);
        citySql.addCity(a257);
        City a258 = new City(258, "\u0646\u06cc\u0634\u0627\u0628\u0648\u0631", 10);
        citySql.addCity(a258);
        City a259 = new City(259, "\u0647\u0627\u062f\u06cc\u0634\u0647\u0631", 2);
        citySql.addCity(a259);
        City a260 = new City(260, "\u0647\u0631\u06cc\u0633", 2);
        citySql.addCity(a260);
        City a261 = new City(261, "\u0647\u0634\u062a\u0631\u0648\u062f", 2);
        citySql.addCity(a261);
        City a262 = new City(262, "\u0647\u0634\u062a\u06af\u0631\u062f", 4);
        citySql.addCity(a262);
        City a263 = new City(263, "\u0647\u0641\u0634\u062c\u0627\u0646", 11);
        citySql.addCity(a263);
        City a264 = new City(264, "\u0647\u0645\u062f\u0627\u0646", 32);
        citySql.addCity(a264);
        City a265 = new City(265, "\u0648\u0631\u0627\u0645\u06cc\u0646", 9);
        citySql.addCity(a265);
        City a266 = new City(266, "\u06cc\u0627\u0633\u0648\u062c", 23);
        citySql.addCity(a266);
        // a267 is the last entry with a plain a prefix; its name string equals c33's, and its
        // third argument is 33, that entry's id.
        City a267 = new City(267, "\u06cc\u0632\u062f", 33);
        citySql.addCity(a267);
        // The ids jump from 267 to 302, leaving 268 to 301 unused. From here the locals are
        // prefixed ax, but the constructor form and the argument layout are the same as in the
        // entries above.
        City ax302 = new City(302, "\u0627\u0628\u0631\u06a9\u0648\u0647", 33);
        citySql.addCity(ax302);
        City ax303 = new City(303, "\u0627\u0628\u0647\u0631", 13);
        citySql.addCity(ax303);
        City ax304 = new City(304, "\u0627\u0628\u0648\u0645\u0648\u0633\u06cc", 31);
        citySql.addCity(ax304);
        City ax305 = new City(305, "\u0627\u0628\u06cc\u0627\u0646\u0647", 6);
        citySql.addCity(ax305);
        City ax306 = new City(306, "\u0627\u062d\u0645\u062f\u0628\u06cc\u06af\u0644\u0648", 5);
        citySql.addCity(ax306);
        City ax307 = new City(307, "\u0627\u0631\u062f\u0633\u062a\u0627\u0646", 6);
        citySql.addCity(ax307);
        City ax308 = new City(308, "\u0627\u0633\u0628 \u0686\u06cc\u0646", 28);
        citySql.addCity(ax308);
        City ax309 = new City(309, "\u0627\u0633\u067e\u06cc\u062f", 10);
        citySql.addCity(ax309);
        City ax310 = new City(310, "\u0627\u0633\u0641\u0631\u062c\u0627\u0646", 6);
        citySql.addCity(ax310);
        City ax311 = new City(311, "\u0627\u0633\u0641\u06cc\u0627\u0646", 16);
        citySql.addCity(ax311);
        City ax312 = new City(312, "\u0627\u0633\u0644\u0627\u0645 \u0622\u0628\u0627\u062f", 7);
        citySql.addCity(ax312);
        City ax313 = new City(313, "\u0627\u0634\u06a9\u0627\u0648\u0646\u062f", 6);
        citySql.addCity(ax313);
        City ax314 = new City(314, "\u0627\u0634\u06a9\u0630\u0631", 33);
        citySql.addCity(ax314);
        City ax315 = new City(315, "\u0627\u0634\u0646\u0648\u06cc\u0647", 3);
        citySql.addCity(ax315);
        City ax316 = new City(316, "\u0627\u0635\u0644\u0627\u0646 \u062f\u0648\u0632", 5);
        citySql.addCity(ax316);
        City ax317 = new City(317, "\u0627\u0642\u0628\u0627\u0644", 3);
        citySql.addCity(ax317);
        City ax318 = new City(318, "\u0627\u0645\u0627\u0645\u0632\u0627\u062f\u0647 \u0647\u0627\u0634\u0645", 25);
        citySql.addCity(ax318);
        City ax319 = new City(319, "\u0627\u0646\u0627\u0631\u0633\u062a\u0627\u0646", 8);
        citySql.addCity(ax319);
        // ax319, ax320 and ax321 pass the same name string with third arguments 8, 16 and 25; only
        // their ids and third arguments tell them apart, so the name alone does not identify one
        // of the three.
        City ax320 = new City(320, "\u0627\u0646\u0627\u0631\u0633\u062a\u0627\u0646", 16);
        citySql.addCity(ax320);
        City ax321 = new City(321, "\u0627\u0646\u0627\u0631\u0633\u062a\u0627\u0646", 25);
        citySql.addCity(ax321);
        City ax322 = new City(322, "\u0627\u0646\u0627\u0631\u06a9", 6);
        citySql.addCity(ax322);
        City ax323 = new City(323, "\u0627\u0646\u06af\u0646\u0647", 3);
        citySql.addCity(ax323);
        City ax324 = new City(324, "\u0627\u0646\u06af\u0648\u0631\u062f", 3);
        citySql.addCity(ax324);
        City ax325 = new City(325, "\u0627\u06cc\u0632\u062f\u0634\u0647\u0631", 28);
        citySql.addCity(ax325);
        City ax326 = new City(326, "\u0627\u06cc\u0648\u0627\u0646 \u063a\u0631\u0628", 7);
        citySql.addCity(ax326);
        City ax327 = new City(327, "\u0622\u0628\u0639\u0644\u06cc", 9);
        citySql.addCity(ax327);
        City ax328 = new City(328, "\u0622\u063a\u0627\u062c\u0627\u0631\u06cc", 12);
        citySql.addCity(ax328);
        City ax329 = new City(329, "\u0622\u0642 \u062a\u067e\u0647", 32);
        citySql.addCity(ax329);
        City ax330 = new City(330, "\u0622\u0647\u0646\u06af\u0631\u0627\u0646", 10);
        citySql.addCity(ax330);
        City ax331 = new City(331, "\u0628\u0627\u062f\u0644\u0647", 28);
        citySql.addCity(ax331);
        City ax332 = new City(332, "\u0628\u0627\u0633\u0641\u0631", 10);
        citySql.addCity(ax332);
        City ax333 = new City(333, "\u0628\u0631\u062f\u0633\u062a\u0627\u0646", 8);
        citySql.addCity(ax333);
        City ax334 = new City(334, "\u0628\u0631\u062f\u0633\u06a9\u0646", 10);
        citySql.addCity(ax334);
        City ax335 = new City(335, "\u0628\u0631\u062f\u0633\u06cc\u0631", 21);
        citySql.addCity(ax335);
        City ax336 = new City(336, "\u0628\u0646\u062f\u0631 \u062c\u0627\u0633\u06a9", 31);
        citySql.addCity(ax336);
        City ax337 = new City(337, "\u0628\u0646\u062f\u0631 \u062f\u06cc\u0644\u0645", 8);
        citySql.addCity(ax337);
        City ax338 = new City(338, "\u0628\u0646\u062f\u0631 \u06a9\u0646\u06af", 31);
        citySql.addCity(ax338);
        City ax339 = new City(339, "\u0628\u0646\u062f\u0631 \u06a9\u0646\u06af\u0627\u0646", 8);
        citySql.addCity(ax339);
        City ax340 = new City(340, "\u0628\u0646\u062f\u0631 \u06a9\u06cc\u0627\u0634\u0647\u0631", 25);
        citySql.addCity(ax340);
        City ax341 = new City(341, "\u0628\u0646\u062f\u0631 \u06af\u0646\u0627\u0648\u0647", 8);
        citySql.addCity(ax341);
        City ax342 = new City(342, "\u0628\u0646\u062f\u0631 \u0644\u0646\u06af\u0647", 31);
        citySql.addCity(ax342);
        City ax343 = new City(343, "\u0628\u0647\u062c\u062a \u0622\u0628\u0627\u062f", 6);
        citySql.addCity(ax343);
        City ax344 = new City(344, "\u0628\u0647\u0646\u0645\u06cc\u0631", 28);
        citySql.addCity(ax344);
        City ax345 = new City(345, "\u0628\u0648\u0626\u06cc\u0646", 13);
        citySql.addCity(ax345);
        City ax346 = new City(346, "\u0628\u0648\u0645\u0647\u0646", 9);
        citySql.addCity(ax346);
        City ax347 = new City(347, "\u0628\u06cc\u062f\u0633\u062a\u0627\u0646", 17);
        citySql.addCity(ax347);
        City ax348 = new City(348, "\u0628\u06cc\u0644\u0647 \u0633\u0648\u0627\u0631", 5);
        citySql.addCity(ax348);
        City ax349 = new City(349, "\u067e\u0644\u062f\u062e\u062a\u0631", 26);
        citySql.addCity(ax349);
        City ax350 = new City(350, "\u067e\u0644\u062f\u0634\u062a", 3);
        citySql.addCity(ax350);
        City ax351 = new City(351, "\u067e\u0644\u0648\u0631", 28);
        citySql.addCity(ax351);
        City ax352 = new City(352, "\u067e\u06cc\u0634\u0648\u0627", 9);
        citySql.addCity(ax352);
        City ax353 = new City(353, "\u067e\u06cc\u0644\u0647 \u0631\u0648\u062f", 5);
        citySql.addCity(ax353);
        City ax354 = new City(354, "\u067e\u06cc\u0644\u0647 \u0648\u0631\u0627\u0646", 6);
        citySql.addCity(ax354);
        City ax355 = new City(355, "\u062a\u0631\u0628\u0642\u0627\u0646", 10);
        citySql.addCity(ax355);
        City ax356 = new City(356, "\u062a\u06a9\u0627\u0628", 3);
        citySql.addCity(ax356);
        City ax357 = new City(357, "\u062c\u0639\u0641\u0631\u0622\u0628\u0627\u062f", 7);
        citySql.addCity(ax357);
        City ax358 = new City(358, "\u0686\u0627\u062f\u06af\u0627\u0646", 6);
        citySql.addCity(ax358);
        City ax359 = new City(359, "\u0686\u0627\u0644\u0634\u062a\u0631", 11);
        citySql.addCity(ax359);
        City ax360 = new City(360, "\u0686\u0627\u0644\u06a9\u0631\u0648\u062f", 28);
        citySql.addCity(ax360);
        City ax361 = new City(361, "\u0686\u0645\u062e\u0627\u0644\u0647", 25);
        citySql.addCity(ax361);
        City ax362 = new City(362, "\u0686\u0645\u0633\u062a\u0627\u0646", 28);
        citySql.addCity(ax362);
        City ax363 = new City(363, "\u062d\u0633\u0646 \u0631\u0648\u062f", 25);
        citySql.addCity(ax363);
        City ax364 = new City(364, "\u062d\u0633\u06cc\u0646 \u0622\u0628\u0627\u062f", 2);
        citySql.addCity(ax364);
        City ax365 = new City(365, "\u062d\u06cc\u0631\u0627\u0646", 25);
        citySql.addCity(ax365);
        City ax366 = new City(366, "\u062e\u0627\u0631\u06a9", 8);
        citySql.addCity(ax366);
        City ax367 = new City(367, "\u062e\u0627\u0634", 15);
        citySql.addCity(ax367);
        // Another literal with a trailing space, passed to addCity with the space kept, as with
        // a227.
        City ax368 = new City(368, "\u062e\u0627\u0646\u0642\u0627\u0647 ", 2);
        citySql.addCity(ax368);
        City ax369 = new City(369, "\u062e\u0631\u0645\u062f\u0634\u062a", 6);
        citySql.addCity(ax369);
        City ax370 = new City(370, "\u062e\u0648\u0646\u062f\u0627\u0628", 6);
        citySql.addCity(ax370);
        City ax371 = new City(371, "\u062f\u0631\u06af\u0647\u0627\u0646", 31);
        citySql.addCity(ax371);
        City ax372 = new City(372, "\u062f\u0631\u0647 \u0634\u0647\u0631", 7);
        citySql.addCity(ax372);
        City ax373 = new City(373, "\u062f\u0633\u062a\u062c\u0631\u062f", 10);
        citySql.addCity(ax373);
        City ax374 = new City(374, "\u062f\u0634\u062a\u06cc", 6);
        citySql.addCity(ax374);
        City ax375 = new City(375, "\u062f\u0647\u0627\u0642\u0627\u0646", 6);
        citySql.addCity(ax375);
        City ax376 = new City(376, "\u062f\u0648\u062f\u0627\u0646\u06af\u0647", 12);
        citySql.addCity(ax376);
        City ax377 = new City(377, "\u062f\u0648\u0644\u062a \u0622\u0628\u0627\u062f", 2);
        citySql.addCity(ax377);
        City ax378 = new City(378, "\u062f\u06cc\u0644\u0645\u0627\u0646", 25);
        citySql.addCity(ax378);
        City ax379 = new City(379, "\u0631\u0632\u0648\u0647", 6);
        citySql.addCity(ax379);
        City ax380 = new City(380, "\u0632\u06cc\u0627\u0631", 6);
        citySql.addCity(ax380);
        City ax381 = new City(381, "\u0632\u06cc\u0627\u0631\u0627\u0646", 17);
        citySql.addCity(ax381);
        City ax382 = new City(382, "\u0632\u06cc\u0627\u0631\u062a\u06af\u0627\u0647", 6);
        citySql.addCity(ax382);
        City ax383 = new City(383, "\u0632\u06cc\u0628\u0627\u0634\u0647\u0631", 17);
        citySql.addCity(ax383);
        City ax384 = new City(384, "\u0632\u06cc\u0628\u0627\u06a9\u0646\u0627\u0631", 25);
        citySql.addCity(ax384);
        City ax385 = new City(385, "\u0633\u0627\u062f\u0627\u062a \u0645\u062d\u0644\u0647", 25);
        citySql.addCity(ax385);
        City ax386 = new City(386, "\u0633\u0627\u0631\u06cc\u0647", 12);
        citySql.addCity(ax386);
        City ax387 = new City(387, "\u0633\u0631\u0628\u0646\u062f\u0631", 12);
        citySql.addCity(ax387);
        City ax388 = new City(388, "\u0633\u0631\u062f\u0634\u062a", 3);
        citySql.addCity(ax388);
        City ax389 = new City(389, "\u0633\u0631\u0639\u06cc\u0646", 5);
        citySql.addCity(ax389);
        City ax390 = new City(390, "\u0633\u0631\u0646\u062f", 2);
        citySql.addCity(ax390);
        City ax391 = new City(391, "\u0633\u0631\u06cc\u0646 \u062f\u06cc\u0632\u062c", 2);
        citySql.addCity(ax391);
        City ax392 = new City(392, "\u0633\u0639\u06cc\u062f\u0622\u0628\u0627\u062f", 6);
        citySql.addCity(ax392);
        City ax393 = new City(393, "\u0633\u0641\u062a\u062c\u0627\u0646", 6);
        citySql.addCity(ax393);
        City ax394 = new City(394, "\u0633\u0644\u0637\u0627\u0646 \u0622\u0628\u0627\u062f", 5);
        citySql.addCity(ax394);
        City ax395 = new City(395, "\u0633\u0644\u0637\u0627\u0646\u06cc\u0647", 13);
        citySql.addCity(ax395);
        City ax396 = new City(396, "\u0633\u0644\u0645\u0627\u0646 \u0634\u0647\u0631", 28);
        citySql.addCity(ax396);
        City ax397 = new City(397, "\u0633\u0644\u06cc\u0645\u0627\u0646 \u0622\u0628\u0627\u062f", 28);
        citySql.addCity(ax397);
        City ax398 = new City(398, "\u0633\u0645\u06cc\u0631\u0645", 6);
        citySql.addCity(ax398);
        City ax399 = new City(399, "\u0633\u0648\u062a\u0647", 20);
        citySql.addCity(ax399);
        City ax400 = new City(400, "\u0633\u06cc\u0627\u0647\u06a9\u0644", 25);
        citySql.addCity(ax400);
        City ax401 = new City(401, "\u0634\u0627\u062f\u0622\u0628\u0627\u062f\u0639\u0644\u06cc\u0627", 2);
        citySql.addCity(ax401);
        City ax402 = new City(402, "\u0634\u0627\u0646\u062c\u0627\u0646", 2);
        citySql.addCity(ax402);
        City ax403 = new City(403, "\u0634\u0627\u0646\u062f\u06cc\u0632", 10);
        citySql.addCity(ax403);
        City ax404 = new City(404, "\u0634\u0631\u0628\u06cc\u0627\u0646", 2);
        citySql.addCity(ax404);
        City ax405 = new City(405, "\u0634\u0631\u06cc\u0641 \u0622\u0628\u0627\u062f", 20);
        citySql.addCity(ax405);
        City ax406 = new City(406, "\u0634\u0647\u0631\u062c\u062f\u06cc\u062f \u067e\u0631\u0646\u062f", 9);
        citySql.addCity(ax406);
        City ax407 = new City(407, "\u0634\u0647\u0631\u0632\u0627\u06cc\u0646\u062f\u0647 \u0631\u0648\u062f", 6);
        citySql.addCity(ax407);
        City ax408 = new City(408, "\u0634\u0647\u0631\u0637\u0648\u0633", 10);
        citySql.addCity(ax408);
        City ax409 = new City(409, "\u0634\u0647\u0631\u0641\u06cc\u0631\u0648\u0632\u0647", 10);
        citySql.addCity(ax409);
        City ax410 = new City(410, "\u0634\u0647\u0631\u06a9 \u0648\u0627\u0648\u0627\u0646", 9);
        citySql.addCity(ax410);
        City ax411 = new City(411, "\u0634\u0648\u0631\u0633\u062a\u0627\u0646", 5);
        citySql.addCity(ax411);
        City ax412 = new City(412, "\u0634\u06cc\u0631\u0627\u0648\u0646\u062f", 7);
        citySql.addCity(ax412);
        City ax413 = new City(413, "\u0635\u062f\u0631\u0622\u0628\u0627\u062f", 29);
        citySql.addCity(ax413);
        City ax414 = new City(414, "\u0639\u0644\u06cc \u0622\u0628\u0627\u062f", 15);
        citySql.addCity(ax414);
        City ax415 = new City(415, "\u0639\u0644\u06cc \u0622\u0628\u0627\u062f\u0639\u0644\u06cc\u0627", 7);
        citySql.addCity(ax415);
        City ax416 = new City(416, "\u0639\u0644\u06cc \u0635\u062f\u0631", 32);
        citySql.addCity(ax416);
        City ax417 = new City(417, "\u0641\u0631\u06cc\u062f\u0648\u0646 \u06a9\u0646\u0627\u0631", 28);
        citySql.addCity(ax417);
        City ax418 = new City(418, "\u0641\u0648\u0644\u0627\u062f\u0634\u0647\u0631", 6);
        citySql.addCity(ax418);
        City ax419 = new City(419, "\u0641\u0648\u0644\u0627\u062f\u0645\u0628\u0627\u0631\u06a9\u0647", 6);
        citySql.addCity(ax419);
        City ax420 = new City(420, "\u0642\u0627\u0636\u06cc\u0627\u0646", 25);
        citySql.addCity(ax420);
        City ax421 = new City(421, "\u0642\u0631\u0647 \u0622\u063a\u0627\u062c", 5);
        citySql.addCity(ax421);
        City ax422 = new City(422, "\u0642\u0631\u0647 \u062a\u067e\u0647", 24);
        citySql.addCity(ax422);
        City ax423 = new City(423, "\u0642\u0631\u0647 \u0642\u06cc\u0647", 5);
        citySql.addCity(ax423);
        City ax424 = new City(424, "\u0642\u0644\u0639\u0647 \u0631\u0648\u062f\u062e\u0627\u0646", 25);
        citySql.addCity(ax424);
        City ax425 = new City(425, "\u0642\u0644\u0639\u0647 \u0633\u0641\u06cc\u062f", 8);
        citySql.addCity(ax425);
        City ax426 = new City(426, "\u0642\u0644\u0639\u0647 \u0634\u06cc\u0631", 10);
        citySql.addCity(ax426);
        City ax427 = new City(427, "\u0642\u0645\u0635\u0631\u06a9\u0627\u0634\u0627\u0646", 6);
        citySql.addCity(ax427);
        City ax428 = new City(428, "\u0642\u0647\u0631\u0648\u062f", 6);
        citySql.addCity(ax428);
        // Id 429 is skipped between ax428 and ax430; no entry in this method uses it.
        City ax430 = new City(430, "\u06a9\u0631\u0646\u062f\u063a\u0631\u0628", 22);
        citySql.addCity(ax430);
        City ax431 = new City(431, "\u06a9\u0644\u0627\u0644\u0647", 24);
        citySql.addCity(ax431);
        City ax432 = new City(432, "\u06a9\u0644\u0627\u0646", 7);
        citySql.addCity(ax432);
        City ax433 = new City(433, "\u06a9\u0644\u0647\u0631\u0648\u062f", 6);
        citySql.addCity(ax433);
        City ax434 = new City(434, "\u06a9\u0646\u062f\u0648\u0627\u0646", 2);
        citySql.addCity(ax434);
        City ax435 = new City(435, "\u06a9\u0647\u0631\u06cc\u0632", 3);
        citySql.addCity(ax435);
        City ax436 = new City(436, "\u06a9\u0648\u0634\u06a9", 12);
        citySql.addCity(ax436);
        City ax437 = new City(437, "\u06a9\u0648\u0647\u062f\u0634\u062a", 26);
        citySql.addCity(ax437);
        City ax438 = new City(438, "\u06af\u0631\u06af\u0627\u0628", 6);
        citySql.addCity(ax438);
        City ax439 = new City(439, "\u06af\u0631\u0645\u062f\u0631\u0647", 11);
        citySql.addCity(ax439);
        City ax440 = new City(440, "\u06af\u0631\u0645\u0647", 6);
        citySql.addCity(ax440);
        City ax441 = new City(441, "\u06af\u0644\u062f\u0631\u0647", 6);
        citySql.addCity(ax441);
        City ax442 = new City(442, "\u06af\u0644\u062f\u0634\u062a", 6);
        citySql.addCity(ax442);
        City ax443 = new City(443, "\u0644\u0634\u062a \u0646\u0634\u0627", 25);
        citySql.addCity(ax443);
        City ax444 = new City(444, "\u0644\u0645\u0628\u0631\u0627\u0646", 2);
        citySql.addCity(ax444);
        City ax445 = new City(445, "\u0644\u06cc\u0642\u0648\u0627\u0646", 2);
        citySql.addCity(ax445);
        City ax446 = new City(446, "\u0645\u0627\u0633\u0648\u0644\u0647", 25);
        citySql.addCity(ax446);
        City ax447 = new City(447, "\u0645\u0628\u0627\u0631\u06a9 \u0622\u0628\u0627\u062f", 32);
        citySql.addCity(ax447);
        City ax448 = new City(448, "\u0645\u0631\u0632\u0646 \u0622\u0628\u0627\u062f", 28);
        citySql.addCity(ax448);
        City ax449 = new City(449, "\u0645\u0633\u062c\u062f\u0633\u0644\u06cc\u0645\u0627\u0646", 12);
        citySql.addCity(ax449);
        City ax450 = new City(450, "\u0645\u0634\u06a9\u0627\u0646", 6);
        citySql.addCity(ax450);
        City ax451 = new City(451, "\u0645\u0646\u0634\u0627\u062f", 33);
        citySql.addCity(ax451);
        City ax452 = new City(452, "\u0645\u0648\u0631\u0686\u0647 \u062e\u0648\u0631\u062a", 6);
        citySql.addCity(ax452);
        City ax453 = new City(453, "\u0645\u06cc\u0627\u0646\u062f\u0631\u0647", 24);
        citySql.addCity(ax453);
        City ax454 = new City(454, "\u0645\u06cc\u0627\u0646\u0631\u0648\u062f\u0627\u0646", 5);
        citySql.addCity(ax454);
        City ax455 = new City(455, "\u0645\u06cc\u0646\u0627\u0628", 31);
        citySql.addCity(ax455);
        City ax456 = new City(456, "\u0646\u062f\u0648\u0634\u0646", 33);
        citySql.addCity(ax456);
        City ax457 = new City(457, "\u0646\u0635\u0631\u0622\u0628\u0627\u062f", 33);
        citySql.addCity(ax457);
        City ax458 = new City(458, "\u0646\u0645\u06cc\u0646", 5);
        citySql.addCity(ax458);
        City ax459 = new City(459, "\u0646\u0647\u0628\u0646\u062f\u0627\u0646", 10);
        citySql.addCity(ax459);
        City ax460 = new City(460, "\u0646\u06cc\u0631\u06cc\u0632", 16);
        citySql.addCity(ax460);
        City ax461 = new City(461, "\u0647\u0631\u0646\u062f", 6);
        citySql.addCity(ax461);
        City ax462 = new City(462, "\u0647\u0634\u062a\u062c\u06cc\u0646", 5);
        citySql.addCity(ax462);
        City ax463 = new City(463, "\u0647\u0641\u062a \u0686\u0634\u0645\u0647", 7);
        citySql.addCity(ax463);
        City ax464 = new City(464, "\u0647\u0646\u062f\u0648\u06a9\u0634", 6);
        citySql.addCity(ax464);
        City ax465 = new City(465, "\u0647\u0648\u0646\u062c\u0627\u0646", 6);
        citySql.addCity(ax465);
        // ax466's literal starts and ends with a space, and ax467, ax468, ax471, ax472, ax477 and
        // ax478 also have a leading or trailing space. These strings reach addCity unchanged,
        // spaces included, so comparing or sorting them sees the spaces.
        City ax466 = new City(466, " \u0627\u0631\u0632\u0648\u0626\u06cc\u0647 ", 21);
        citySql.addCity(ax466);
        City ax467 = new City(467, " \u062e\u0627\u0648\u0631\u0634\u0647\u0631", 9);
        citySql.addCity(ax467);
        City ax468 = new City(468, "\u0628\u0627\u062c\u06a9 ", 19);
        citySql.addCity(ax468);
        City ax469 = new City(469, "\u067e\u0631\u062f\u06cc\u0633", 9);
        citySql.addCity(ax469);
        City ax470 = new City(470, "\u0686\u0627\u0644\u0633\u0631\u0627", 7);
        citySql.addCity(ax470);
        City ax471 = new City(471, "\u062d\u0635\u0627\u0631\u06a9 ", 4);
        citySql.addCity(ax471);
        City ax472 = new City(472, "\u0631\u0627\u0648\u0631 ", 21);
        citySql.addCity(ax472);
        City ax473 = new City(473, "\u0634\u0627\u0632\u0646\u062f", 29);
        citySql.addCity(ax473);
        City ax474 = new City(474, "\u0634\u0627\u0647\u06cc\u0646 \u0634\u0647\u0631", 6);
        citySql.addCity(ax474);
        City ax475 = new City(475, "\u0635\u0641\u0627\u0634\u0647\u0631", 19);
        citySql.addCity(ax475);
        City ax476 = new City(476, "\u0641\u0631\u062f\u06cc\u0633", 4);
        citySql.addCity(ax476);
        City ax477 = new City(477, "\u0641\u06cc\u0631\u0648\u0632 \u06a9\u0648\u0647 ", 9);
        citySql.addCity(ax477);
        City ax478 = new City(478, "\u0642\u0627\u0633\u0645 \u0622\u0628\u0627\u062f ", 10);
        citySql.addCity(ax478);
        City ax479 = new City(479, "\u0645\u062d\u0645\u062f \u0622\u0628\u0627\u062f", 10);
        citySql.addCity(ax479);
        City ax480 = new City(480, "\u0645\u0644\u0627\u0631\u062f \u0643\u0631\u062c", 4);
        citySql.addCity(ax480);
        City ax481 = new City(481, "\u0645\u0644\u06a9 \u0634\u0647\u0631 \u0627\u06cc\u0644\u0627\u0645", 7);
        citySql.addCity(ax481);
        City ax482 = new City(482, "\u0645\u0644\u06a9 \u0634\u0647\u0631 \u0627\u0635\u0641\u0647\u0627\u0646", 6);
        citySql.addCity(ax482);
        City ax483 = new City(483, "\u0645\u0647\u0631\u0634\u0647\u0631", 4);
        citySql.addCity(ax483);
        City ax484 = new City(484, "\u0627\u0631\u062f\u0644", 11);
        citySql.addCity(ax484);
        City ax485 = new City(485, "\u0634\u0647\u0645\u06cc\u0631\u0632\u0627\u062f", 14);
        citySql.addCity(ax485);
        City ax486 = new City(486, "\u0628\u0627\u063a\u0645\u0644\u06a9", 12);
        citySql.addCity(ax486);
        City ax487 = new City(487, "\u0686\u0646\u0627\u0631\u0627\u0646", 10);
        citySql.addCity(ax487);
        City ax488 = new City(488, "\u062a\u0633\u0648\u062c", 2);
        citySql.addCity(ax488);
        City ax489 = new City(489, "\u062e\u0644\u06cc\u0644 \u0622\u0628\u0627\u062f", 10);
        citySql.addCity(ax489);
        City ax490 = new City(490, "\u0628\u0646\u062f\u0631 \u06af\u0632", 24);
        citySql.addCity(ax490);
        City ax491 = new City(491, "\u0633\u0631\u062e\u0633", 10);
        citySql.addCity(ax491);
        City ax492 = new City(492, "\u0633\u0648\u0633\u0646\u06af\u0631\u062f", 12);
        citySql.addCity(ax492);
        // ax999 is the last entry and the only one in this block whose id lies above 492; its
        // third argument 98 is c98's id, the one province-block id outside the 2 to 33 run. Its
        // name literal is close to c98's but has one more space, so the two strings are not equal.
        // Ids 493 to 998 are not used by any entry here.
        City ax999 = new City(999, "\u0633\u0627\u06cc\u0631 \u0627\u0633\u062a\u0627\u0646 \u0647\u0627", 98);
        citySql.addCity(ax999);


        // Returning null is the whole result: with no onPostExecute override, a caller can tell
        // that the run has finished only through AsyncTask's own getStatus or get, and an
        // exception thrown above ends the method before this line.
        return null;
    }
}
