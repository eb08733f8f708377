/*
 * Demo screen that fills a TagCloudLinkView with eight fixed tags and then draws them. All tags
 * are added before drawTags is called, and a select listener is set that does nothing when a tag
 * is chosen.
 */
package cn.valvoria.niceteeth.activity.demo;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyActivity;
import cn.valvoria.niceteeth.widget.tagview.CloudTag;
import cn.valvoria.niceteeth.widget.tagview.TagCloudLinkView;

public class DemoTagViewActivity extends MyActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tagview);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        @SuppressWarnings("deprecation")
        int width = wm.getDefaultDisplay().getWidth();
        @SuppressWarnings("deprecation")
        int height = wm.getDefaultDisplay().getHeight();
        TagCloudLinkView tag= (TagCloudLinkView) findViewById(R.id.tagview);
        // Ids and names here need be neither unique nor sequential: several names repeat and the
        // second id is 21.
        tag.add(new CloudTag(1, "口腔美白"));
        tag.add(new CloudTag(21, "洗牙"));
        tag.add(new CloudTag(3, "补牙"));
        tag.add(new CloudTag(4, "矫正牙齿"));
        tag.add(new CloudTag(5, "矫正牙齿"));
        tag.add(new CloudTag(6, "其他类"));
        tag.add(new CloudTag(7, "口腔美白"));
        tag.add(new CloudTag(8, "口腔美白"));
        // Runs after all eight add calls, so every added tag is in place when drawing is
        // requested.
        tag.drawTags();

        tag.setOnTagSelectListener(new TagCloudLinkView.OnTagSelectListener() {
            @Override
            public void onTagSelected(CloudTag tag, int position) {
            }

        });
    }
}
