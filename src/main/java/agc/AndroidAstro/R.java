package agc.AndroidAstro;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int aquarius=0x7f020000;
        public static final int aries=0x7f020001;
        public static final int cancer=0x7f020002;
        public static final int capricorn=0x7f020003;
        public static final int gemini=0x7f020004;
        public static final int icon=0x7f020005;
        public static final int info=0x7f020006;
        public static final int leo=0x7f020007;
        public static final int libra=0x7f020008;
        public static final int main_back=0x7f020009;
        public static final int pisces=0x7f02000a;
        public static final int sagittarius=0x7f02000b;
        public static final int scorpio=0x7f02000c;
        public static final int taurus=0x7f02000d;
        public static final int title=0x7f02000e;
        public static final int virgo=0x7f02000f;
    }
    public static final class id {
        public static final int Birthstone=0x7f05000d;
        public static final int BodyPart=0x7f050008;
        public static final int Colours=0x7f05000e;
        public static final int Constellation=0x7f050005;
        public static final int Day=0x7f050010;
        public static final int Detriment=0x7f05000a;
        public static final int Domicile=0x7f050009;
        public static final int Exaltation=0x7f05000b;
        public static final int Fall=0x7f05000c;
        public static final int Gemstones=0x7f050011;
        public static final int Metal=0x7f050012;
        public static final int Numbers=0x7f05000f;
        public static final int ZodiacElement=0x7f050006;
        public static final int ZodiacQuality=0x7f050007;
        public static final int ZodiacSymbol=0x7f050004;
        public static final int ZodiacSymbolName=0x7f050001;
        public static final int data1=0x7f050002;
        public static final int data2=0x7f050003;
        public static final int gridview=0x7f050014;
        public static final int info=0x7f050013;
        public static final int sunSign=0x7f050000;
    }
    public static final class layout {
        public static final int data_sheet=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
}
