package com.dorrorel.ui;

/**
 * One row of the how-to list: the step's text, and the image source that Ion loads for it.
 */
public class ModelOfDataInRcyvw {
    public String name;
    public String description;

    public ModelOfDataInRcyvw(String name, String description) {
        this.name = name;
        this.description = description;
    }
}
