/*
 * Holds static state shared by the screens: the ad settings and counter, the videoFlag choice, and
 * the image and video lists that getListFiles builds from one directory.
 */
package com.dorrorel.ui;

import com.dorrorel.JecheteApdaBapaChe;

import java.io.File;
import java.util.ArrayList;

public class MaraBapaNaVar {
    public static final String WHATSAPP_STATUSES_LOCATION = "/WhatsApp/Media/.Statuses";
    /**
     * Starts at 0, so the first eligible tap on any screen shows an ad.
     */
    public static int adCounter;


    /**
     * Each call replaces imgFiles and videoFiles with new lists. A null from listFiles, when the
     * path is not a directory or cannot be read, leaves both lists empty. Matching on .jpg and
     * .mp4 is case-sensitive.
     */
    public static ArrayList<File> getListFiles(File parentDir) {
        ArrayList<File> inFiles = new ArrayList<>();
        imgFiles = new ArrayList<>();
        videoFiles = new ArrayList<>();
        File[] files = parentDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".jpg")) {
                    if (!imgFiles.contains(file)) {
                        imgFiles.add(file);
                    }
                }
                if (file.getName().endsWith(".mp4")) {
                    if (!videoFiles.contains(file)) {
                        videoFiles.add(file);
                    }
                }
            }
        }
        return inFiles;
    }

    public static ArrayList<File> imgFiles;
    public static ArrayList<File> videoFiles;

    public static String DataDisplay;
    public static String FbAdID;
    public static String GadAdID;
    public static String MyAdID;
    /**
     * Read only once, when this class is first loaded, from JecheteApdaBapaChe.mAppContext.
     */
    public static JecheteApdaBapaChe jecheteApdaBapaChe = (JecheteApdaBapaChe) JecheteApdaBapaChe.mAppContext;


    public static boolean videoFlag =false;
    public static String name;
    public static String updateURL;
    public static String AppName;
    public static String AppDesc;
}
