/*
 * Dialog listing map app titles that, on a tap, starts a route intent toward one stored point. The
 * constructor keeps the title list and copies the point into static fields, reading point[0] as
 * longitude and point[1] as latitude. onCreate binds the titles to a ListView through MyAdapter.
 * The click handler sends the exact title 百度地图 to the bdapp intent URI and any other title to the
 * androidamap route URI.
 */
package com.mivotec.left.zapp.maputil;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mivotec.left.R;

import java.net.URISyntaxException;
import java.util.ArrayList;

public class MapDialog extends Dialog {

    /**
     * Static, so every MapDialog shares the last coordinates given; a null or one-element point
     * leaves the previous values, or 0.0 if none were ever set.
     */
    private static double mLat2;
    private static double mLon2;

    public MapDialog(Context context, ArrayList<String> titls, double[] point) {
        super(context);
        this.titls = titls;
        if (point != null && point.length > 1) {
            mLon2 = point[0];
            mLat2 = point[1];
        }
    }


    @Override
    public void show() {
        // The window exists only once show() has run, so centering is applied after super.show().
        super.show();
        //在show之后设置窗体居中
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);
    }

    private ArrayList<String> titls;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_mapstyledialog);
        ListView styleLv = (ListView) findViewById(R.id.lv_style);
        styleLv.setAdapter(new MyAdapter());
        styleLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Exact string comparison; a title differing in any character falls to the else
                // branch.
                if (titls.get(position).equals("百度地图")) {
                    try {
                        // getIntent parses the intent: URI form, taking the scheme and target
                        // package from the #Intent;...;end part; the destination is written
                        // latitude first, then longitude.
                        Intent intent = Intent.getIntent("intent://map/direction?" +
                                "origin=我的位置" +
                                "&destination=latlng:"+mLat2+","+mLon2+"|name:示例广场|A座" +
                                "&mode=driving&" +
                                "src=yourCompanyName|yourAppName" +
                                "#Intent;" +
                                "scheme=bdapp;" +
                                "package=com.baidu.BaiduMap;" +
                                "end");
                        getContext().startActivity(intent);

                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // Coordinates go in as dlat then dlon, the reverse of the order the
                        // constructor receives them; only URISyntaxException is caught around the
                        // launch.
                        Intent intent = Intent.getIntent("androidamap://route?sourceApplication=softname&sname=我的位置&dlat="+ mLat2 +"&dlon="+
                                mLon2+"&dev=0&m=0&t=1");
                        getContext().startActivity(intent);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * getItem returns null and getItemId 0 for every row, so row data must be read from titls by
     * position, as the click handler does.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return titls.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on each call; convertView is not reused.
            View view = View.inflate(getContext(), R.layout.item_map, null);
            TextView tvname = (TextView) view.findViewById(R.id.tv_name);
            tvname.setText(titls.get(position));
            return view;
        }
    }

}
