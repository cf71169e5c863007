/*
 * Hosts the Unity player and, after each base-class call, passes create, pause, resume, destroy
 * and activity results on to Unisdk. On create, the sharing library is prepared before Unisdk is
 * initialized with this activity.
 */
package com.netease.fairymaster.appchina;

import android.content.Intent;
import android.os.Bundle;

import cn.sharesdk.unity3d.ShareSDKUtils;

import com.unity3d.player.UnityPlayerActivity;
import com.obtelin.netease.unisdk.Unisdk;

public class FairyMasterActivity extends UnityPlayerActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		ShareSDKUtils.prepare();
		Unisdk.Initialize(this);
    }
    
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Unisdk.onDestory();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Unisdk.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Unisdk.onResume();
	}

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Unisdk.onActivityResult(requestCode, resultCode, data);
    }

}
