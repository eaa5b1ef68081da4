package kotlin.jvm.internal;

import kotlin.reflect.KDeclarationContainer;

// Stand-in for the stdlib's PropertyReference1Impl under its obfuscated name.
public class r_2 extends PropertyReference1Impl {
    public r_2(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
