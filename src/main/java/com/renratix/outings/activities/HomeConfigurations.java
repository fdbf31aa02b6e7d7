/*
 * Builds the home screen's action buttons from a list of module descriptions. That list comes
 * either from the locally stored settings or from an outings server response. The result lives in
 * one static list shared by every caller. getInstance lazily creates a single instance whose
 * constructor ignores its context.
 */
package com.renratix.outings.activities;

import android.content.Context;

import com.renratix.outings.objects.HomeActionButtonObject;
import com.renratix.outings.objects.ModulesObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

public class HomeConfigurations {

    private static String titleString = "HGC Configurations";
    /**
     * Shared by all callers; getHomeActions clears and refills this same list object and returns
     * it.
     */
    private static ArrayList<HomeActionButtonObject> homeActions = new ArrayList<>();
    private static HomeConfigurations instance;

    public HomeConfigurations(Context context) {
    }


    public static HomeConfigurations getInstance(Context context) {
        if (instance == null) {
            instance = new HomeConfigurations(context);
        }
        return instance;
    }


    /**
     * With isSetting true the modules come from stored settings; otherwise outingsResponseObject
     * must be non-null and supplies them.
     */
    public static ArrayList<HomeActionButtonObject> getHomeActions(Context context, boolean isSetting,OutingsResponseObject outingsResponseObject){
        int tempResourceId;
        if(isSetting){
            ArrayList<ModulesObject> localModules = Utils.getSettings(context).getHomeIcons();
            if(homeActions != null){
                // Clearing in place means any list handed out by an earlier call is emptied and
                // refilled too.
                homeActions.clear();
            }
            for(int i =0 ;i <localModules.size() ; i++) {
                tempResourceId = localModules.get(i).getResourceId(context);
                // A module whose own resource ID is positive keeps it; zero or a negative value
                // falls back to the module's default resource ID. Label and action are copied as
                // they are.
                if (tempResourceId > 0) {
                    homeActions.add(new HomeActionButtonObject(tempResourceId, localModules.get(i).getAppLabel(), localModules.get(i).getAction()));
                } else {
                    homeActions.add(new HomeActionButtonObject(localModules.get(i).getDefaultResourceId(context), localModules.get(i).getAppLabel(), localModules.get(i).getAction()));
                }
            }
        }

        else{
            ArrayList<ModulesObject> localModules = outingsResponseObject.getModulesObjects();
            if(homeActions != null){
                homeActions.clear();
            }
            for(int i =0 ;i <localModules.size() ; i++) {
                tempResourceId = localModules.get(i).getResourceId(context);
                if (tempResourceId > 0) {
                    homeActions.add(new HomeActionButtonObject(tempResourceId, localModules.get(i).getAppLabel(), localModules.get(i).getAction()));
                } else {
                    homeActions.add(new HomeActionButtonObject(localModules.get(i).getDefaultResourceId(context), localModules.get(i).getAppLabel(), localModules.get(i).getAction()));
                }
            }
        }
        // Returns the shared static list itself rather than a copy.
        return homeActions;
    }


    /**
     * Replaces the shared list reference; a later getHomeActions call clears and refills the list
     * passed in here.
     */
    public void setHomeActions(ArrayList<HomeActionButtonObject> actionButtonObjects){
        HomeConfigurations.homeActions = actionButtonObjects;
    }


}
