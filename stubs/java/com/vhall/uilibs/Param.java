// Stand-in for the video SDK's player parameters (com.vhall.uilibs, not served): the fields the app sets.
package com.vhall.uilibs;

import java.io.Serializable;

public class Param implements Serializable {

    public String watchId;
    public String key;
}
