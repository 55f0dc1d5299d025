/*
 * Lets the user write text, gather pictures in a grid and upload both as a share. The initial
 * picture paths come from the intent. Tapping the grid opens SelectPictureActivity, and
 * onActivityResult appends the chosen paths subject to a size limit. Send uploads the text and
 * list through HttpHelper, and the callbacks post codes 0 or 1 to mHandler. On success, mHandler
 * broadcasts "com.fq.android.updatepicture" and closes the screen.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.adapter.UpdateShareAdapter;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.fangtai.entity.User;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONObject;

import java.util.ArrayList;

/**
 * 上传分享界面
 */
public class UpdateShareActivity extends BaseFragmentActivity
{
    private EditText              mEtContent;
    private ImageView             mImgBack;
    private TextView              mTxtSend;
    private GridView              mGridview;
    /**
     * Picture paths shown by the grid and sent on upload; onActivityResult grows it.
     */
    private ArrayList<String>     mPictureList;
    private UpdateShareAdapter    mUpShareAdapter;
    private String                mConten;
    private int                   clientId;
    private static final int      REQUEST_PICK = 0x00;
    /**
     * 0xffffffff is -1 as an int, the same value as Activity.RESULT_OK, which this field hides.
     */
    private int                   RESULT_OK    = 0xffffffff;

    @Override
    protected void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_update_share );
        init ();
        initListener ();
    }

    @Override
    protected void init ()
    {
        // The user id is captured once, when the screen is created.
        clientId = User.getInstance ().getId ();
        mPictureList = new ArrayList<String> ();
        mImgBack = ( ImageView ) findViewById ( R.id.img_update_share_back );
        mTxtSend = ( TextView ) findViewById ( R.id.tv_update_share_submit );
        mEtContent = ( EditText ) findViewById ( R.id.et_update_share_content );

        mGridview = ( GridView ) findViewById ( R.id.update_share_gridview );
        mUpShareAdapter = new UpdateShareAdapter ( this );
        mGridview.setAdapter ( mUpShareAdapter );
        getIntent ().getSerializableExtra ( "intent_selected_picture" );
        // The starting activity must pass the picture list under "intent_selected_picture".
        mPictureList = ( ArrayList<String> ) getIntent ().getSerializableExtra ( "intent_selected_picture" );

        mUpShareAdapter.addList ( mPictureList );

    }

    @Override
    protected void initListener ()
    {
        mImgBack.setOnClickListener ( new View.OnClickListener ()
        {

            @Override
            public void onClick ( View view )
            {
                finishWithAnimation ();
            }
        } );

        mGridview.setOnItemClickListener ( new AdapterView.OnItemClickListener ()
        {

            @Override
            public void onItemClick ( AdapterView<?> parent, View view, int position, long id )
            {
                // With a count of 1, any tap opens the picker. Up to 10, only a tap on the last
                // cell does; for example, with count 4 only position 3 opens it. Above 10, a limit
                // toast is shown.
                if ( mUpShareAdapter.getCount () == 1 )
                {
                    Intent intent = new Intent ( UpdateShareActivity.this, SelectPictureActivity.class );
                    intent.putExtra ( "IS_FIRST", false );
                    startActivityForResult ( intent, REQUEST_PICK );
                } else if ( mUpShareAdapter.getCount () <= 10 )
                {
                    if ( mUpShareAdapter.getCount () == position + 1 )
                    {
                        Intent intent = new Intent ( UpdateShareActivity.this, SelectPictureActivity.class );
                        intent.putExtra ( "IS_FIRST", false );
                        startActivityForResult ( intent, REQUEST_PICK );
                    }

                } else
                {
                    new ToastUtils ( UpdateShareActivity.this, "已超过规定数目" );
                }
            }
        } );

        mTxtSend.setOnClickListener ( new View.OnClickListener ()
        {

            @Override
            public void onClick ( View view )
            {
                // 提交到服务器
                mConten = mEtContent.getEditableText ().toString ();
                // Sending stops only when the text is empty and there are no pictures as well;
                // text alone or pictures alone are enough.
                if ( mConten == null || "".equals ( mConten ) )
                {
                    if ( mPictureList.size () <= 0 )
                    {
                        return;
                    }
                }
                // The dialog stays up until mHandler receives code 0 or 1.
                showWatingDialog ( "努力上传中..." );
                HttpHelper.upLoadMoreIcon ( clientId, mConten, mPictureList, new FQHttpResponseHandle ()
                {

                    @Override
                    public void onError ( int errCode, String errorMsg )
                    {
                        Message message = Message.obtain ();
                        message.what = 0;
                        message.arg1 = errCode;
                        message.obj = errorMsg;
                        mHandler.sendMessage ( message );
                    }

                    @Override
                    public void handleResponse ( byte[] data )
                    {

                    }

                    @Override
                    public void handleJson ( JSONObject json )
                    {
                        // Response code 0 becomes arg1 0 (success). Any other code becomes arg1 1,
                        // carrying the server's "msg" text.
                        Message message = Message.obtain ();
                        message.what = 1;
                        int response = json.optInt ( "response_code" );
                        if ( response == 0 )
                        {
                            json.optJSONObject ( "results" );
                            message.arg1 = 0;
                            message.obj = true;
                        } else
                        {
                            String msg = json.optString ( "msg" );
                            message.arg1 = 1;
                            message.obj = msg;
                        }
                        mHandler.sendMessage ( message );

                    }
                }, null );
            }
        } );
    }

    /**
     * Only a REQUEST_PICK result of -1 is handled. New paths are appended when the current count
     * plus the picked count stays below 11. For example, count 3 plus 7 picked gives 10 and is
     * accepted, while 3 plus 8 gives 11 and is rejected with a toast. A count of 10 or more
     * rejects outright.
     */
    @Override
    public void onActivityResult ( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult ( requestCode, resultCode, data );
        ArrayList<String> img2SdList = new ArrayList<String> ();
        if ( requestCode == REQUEST_PICK )
        {
            if ( resultCode == RESULT_OK )
            {
                System.out.println ( "mPictureList--" + mPictureList.size () );
                ArrayList<String> list = ( ArrayList<String> ) data.getSerializableExtra ( "intent_selected_picture" );
                if ( mUpShareAdapter.getCount () == 1 )
                {
                    if ( ( mUpShareAdapter.getCount () + list.size () ) >= 11 )
                    {
                        new ToastUtils ( this, "已超过规定数目" );
                    } else
                    {
                        mPictureList.addAll ( list );
                    }

                } else if ( mUpShareAdapter.getCount () <= 9 )
                {
                    if ( ( mUpShareAdapter.getCount () + list.size () ) >= 11 )
                    {
                        new ToastUtils ( this, "已超过规定数目" );
                    } else
                    {
                        mPictureList.addAll ( list );
                    }
                } else
                {
                    new ToastUtils ( this, "已超过规定数目" );
                }
                // The adapter gets the whole list again, whether or not the new paths were added.
                mUpShareAdapter.addList ( mPictureList );
            }
        }
    }

    /**
     * Code 0 hides the dialog and toasts the transport error. Code 1 hides it, then either
     * broadcasts success and closes the screen (arg1 0) or toasts the server message (arg1 1).
     */
    Handler mHandler = new Handler ()
    {
        public void handleMessage ( Message msg )
        {
            if ( msg.what == 0 )
            {
                hideWatingDialog ();
                String erromsg = ( String ) msg.obj;
                new ToastUtils ( UpdateShareActivity.this, erromsg );
            } else if ( msg.what == 1 )
            {
                hideWatingDialog ();
                if ( msg.arg1 == 0 )
                {
                    Intent intent = new Intent ();
                    // The broadcast tells any registered receiver that the upload succeeded,
                    // before this screen finishes.
                    intent.setAction ( "com.fq.android.updatepicture" );
                    sendBroadcast ( intent );
                    finishWithAnimation ();
                } else if ( msg.arg1 == 1 )
                {
                    String erromsg = ( String ) msg.obj;
                    new ToastUtils ( UpdateShareActivity.this, erromsg );
                }

            }

        };
    };
}
