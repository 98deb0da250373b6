// Stand-in for the video SDK's player parameters (com.pelvador.uilibs, not served): the fields the app sets.
package com.pelvador.uilibs;

import java.io.Serializable;

public class Param implements Serializable {

    public String watchId;
    public String key;
}
