/*
 * Holds the COPPA dialog's settings as plain mutable state. Each setter stores its argument in one
 * public field, and the matching getter reads that field back. Nothing is validated and nothing
 * has a default besides the field's own.
 */
package coppa;

import games.my.mrgs.coppa.MRGSCOPPAParameters;

/**
 * The COPPA dialog's page files and the restrict switch (the COPPA role of the merged
 * androidx.compose.foundation.lazy.j_2).
 */
public final class CoppaParameters implements MRGSCOPPAParameters {
    /**
     * The restrict switch is false until setRestrictEnabled is called.
     */
    public boolean a;
    /**
     * The birthday, email, check and restrict files are kept in b, c, d and e. Each stays null
     * until set, and each getter casts its field to String, so calling a getter first returns
     * null.
     */
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    @Override
    public String getEmailFile() {
        return (String) c;
    }

    @Override
    public boolean isRestrictEnabled() {
        return a;
    }

    @Override
    public String getCheckFile() {
        return (String) d;
    }

    @Override
    public void setBirthdayFile(String birthdayFile) {
        this.b = birthdayFile;
    }

    @Override
    public String getBirthdayFile() {
        return (String) b;
    }

    @Override
    public void setRestrictFile(String restrictFile) {
        this.e = restrictFile;
    }

    @Override
    public String getRestrictFile() {
        return (String) e;
    }

    @Override
    public void setRestrictEnabled(boolean restrictEnabled) {
        this.a = restrictEnabled;
    }

    @Override
    public void setCheckFile(String checkFile) {
        this.d = checkFile;
    }

    @Override
    public void setEmailFile(String emailFile) {
        this.c = emailFile;
    }
}
