/*
 * Plain holder for one how-to row, filled from two parallel string arrays by
 * Kartanoavdatuhoytopelajovo.
 */
package com.dorrorel.ui;

/**
 * One row of the how-to list: the step's text, and the image source that Ion loads for it.
 */
public class ModelOfDataInRcyvw {
    public String name;
    public String imageUrl;

    public ModelOfDataInRcyvw(String name, String imageUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
    }
}
