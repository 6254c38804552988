// Stand-in for the next-gen ads SDK (not served). Called members only.
package ads_mobile_sdk;

import crypto.KeyMaterial;

import java.security.GeneralSecurityException;

public class sg2 {
    public Object a(KeyMaterial key, ei1 blob) throws GeneralSecurityException {
        throw new GeneralSecurityException("no cipher in the stand-in");
    }
}
