/* Stand-in for the app's ten native libraries (SIP stack, media engine, cloud client, cscomm and
 * their support libraries), not the real ones: one library, loaded under each of the ten names
 * (build.sh makes the links). JNI_OnLoad registers every native method of the app's JNI classes
 * as a libffi closure of its exact JNI signature; the closure boxes the arguments into an Object[],
 * calls standin.jni.NativeBridge.call(owner, method, args), where Java stand-ins do the work, and
 * unboxes the result by the declared return type (null gives 0/false/null). */
#include <jni.h>
#include <ffi.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static const char *CLASSES[] = {
    "org.almenex.engine.avJNI",
    "com.belvalix.mobile.libcommon.wrapper.jni.sipJNI",
    "com.belvalix.mobile.libcommon.wrapper.dclient.jni.dclientJNI",
    "com.belvalix.mobile.libcommon.wrapper.url.jni.cscommJNI"};

typedef struct {
    jstring owner, name;  /* global refs: the JNI class's simple name and the method name */
    jclass rclass;        /* global ref: declared return class of an object result */
    int n;                /* number of Java parameters */
    char rt, *at;         /* type letters (Z B C S I J F D V, L for any reference) */
    ffi_cif cif;
    ffi_type **ft;
} meth;

static jclass bridge, cObject, cNumber, cBoolean, cCharacter;
static jmethodID mCall, mLong, mDouble, mBool, mChar;
static struct { char t; const char *cls, *sig; jclass c; jmethodID m; } box[] = {
    {'Z', "java/lang/Boolean", "(Z)Ljava/lang/Boolean;"}, {'B', "java/lang/Byte", "(B)Ljava/lang/Byte;"},
    {'C', "java/lang/Character", "(C)Ljava/lang/Character;"}, {'S', "java/lang/Short", "(S)Ljava/lang/Short;"},
    {'I', "java/lang/Integer", "(I)Ljava/lang/Integer;"}, {'J', "java/lang/Long", "(J)Ljava/lang/Long;"},
    {'F', "java/lang/Float", "(F)Ljava/lang/Float;"}, {'D', "java/lang/Double", "(D)Ljava/lang/Double;"}};
static const char *PRIM = "ZBCSIJFDV", *PRIMNAME[] = {
    "boolean", "byte", "char", "short", "int", "long", "float", "double", "void"};

static ffi_type *ffit(char t) {
    switch (t) {
    case 'Z': return &ffi_type_uint8;
    case 'B': return &ffi_type_sint8;
    case 'C': return &ffi_type_uint16;
    case 'S': return &ffi_type_sint16;
    case 'I': return &ffi_type_sint32;
    case 'J': return &ffi_type_sint64;
    case 'F': return &ffi_type_float;
    case 'D': return &ffi_type_double;
    case 'V': return &ffi_type_void;
    default: return &ffi_type_pointer;
    }
}

static jobject boxed(JNIEnv *env, char t, void *p) {
    jvalue v;
    switch (t) {
    case 'Z': v.z = *(jboolean *)p; break;
    case 'B': v.b = *(jbyte *)p; break;
    case 'C': v.c = *(jchar *)p; break;
    case 'S': v.s = *(jshort *)p; break;
    case 'I': v.i = *(jint *)p; break;
    case 'J': v.j = *(jlong *)p; break;
    case 'F': v.f = *(jfloat *)p; break;
    case 'D': v.d = *(jdouble *)p; break;
    default: return *(jobject *)p ? (*env)->NewLocalRef(env, *(jobject *)p) : NULL;
    }
    for (int i = 0; i < 8; i++)
        if (box[i].t == t) return (*env)->CallStaticObjectMethodA(env, box[i].c, box[i].m, &v);
    return NULL;
}

/* Body of every registered native method. args[0] is the calling thread's JNIEnv*, args[1] the class. */
static void handler(ffi_cif *cif, void *ret, void **args, void *data) {
    meth *m = data;
    JNIEnv *env = *(JNIEnv **)args[0];
    jobject r = NULL;
    jlong l = 0;
    jdouble d = 0;
    (void)cif;
    jobjectArray a = (*env)->NewObjectArray(env, m->n, cObject, NULL);
    for (int i = 0; a && i < m->n && !(*env)->ExceptionCheck(env); i++) {
        jobject o = boxed(env, m->at[i], args[i + 2]);
        if (!(*env)->ExceptionCheck(env)) (*env)->SetObjectArrayElement(env, a, i, o);
        if (o) (*env)->DeleteLocalRef(env, o);
    }
    if (a && !(*env)->ExceptionCheck(env))
        r = (*env)->CallStaticObjectMethod(env, bridge, mCall, m->owner, m->name, a);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env); /* prints and clears */
        r = NULL;
    }
    if (r && m->rt != 'L' && m->rt != 'V') {
        if ((*env)->IsInstanceOf(env, r, cNumber)) {
            l = (*env)->CallLongMethod(env, r, mLong);
            if (!(*env)->ExceptionCheck(env)) d = (*env)->CallDoubleMethod(env, r, mDouble);
        } else if ((*env)->IsInstanceOf(env, r, cBoolean)) {
            l = (*env)->CallBooleanMethod(env, r, mBool);
            d = (jdouble)l;
        } else if ((*env)->IsInstanceOf(env, r, cCharacter)) {
            l = (*env)->CallCharMethod(env, r, mChar);
            d = (jdouble)l;
        }
        if ((*env)->ExceptionCheck(env)) (*env)->ExceptionDescribe(env);
    }
    switch (m->rt) {
    case 'V': break;
    case 'Z': *(ffi_arg *)ret = l != 0; break;
    case 'B': *(ffi_sarg *)ret = (jbyte)l; break;
    case 'C': *(ffi_arg *)ret = (jchar)l; break;
    case 'S': *(ffi_sarg *)ret = (jshort)l; break;
    case 'I': *(ffi_sarg *)ret = (jint)l; break;
    case 'J': *(jlong *)ret = l; break;
    case 'F': *(jfloat *)ret = (jfloat)d; break;
    case 'D': *(jdouble *)ret = d; break;
    default:
        if (r && !(*env)->IsInstanceOf(env, r, m->rclass)) {
            fprintf(stderr, "bridge: result of a native method has the wrong type; null returned\n");
            r = NULL;
        }
        *(jobject *)ret = r;
    }
}

/* CallObjectMethod that prints and clears an exception, giving NULL then. */
static jobject call(JNIEnv *env, jobject o, jmethodID m) {
    jobject r = (*env)->CallObjectMethod(env, o, m);
    if (!(*env)->ExceptionCheck(env)) return r;
    (*env)->ExceptionDescribe(env);
    return NULL;
}

/* Appends the JNI descriptor of a java.lang.Class to sig; returns its type letter. */
static char desc(JNIEnv *env, jobject cls, jmethodID getName, char *sig, size_t cap) {
    jstring js = call(env, cls, getName);
    if (!js) return '?';
    const char *s = (*env)->GetStringUTFChars(env, js, NULL);
    size_t len = strlen(sig);
    char t = 'L';
    for (int i = 0; i < 9; i++)
        if (!strcmp(s, PRIMNAME[i])) t = PRIM[i];
    if (t != 'L') snprintf(sig + len, cap - len, "%c", t);
    else snprintf(sig + len, cap - len, s[0] == '[' ? "%s" : "L%s;", s);
    for (char *p = sig + len; *p; p++)
        if (*p == '.') *p = '/';
    (*env)->ReleaseStringUTFChars(env, js, s);
    return t;
}

static jmethodID method(JNIEnv *env, const char *cls, const char *name, const char *sig) {
    jclass c = (*env)->FindClass(env, cls);
    jmethodID id = (*env)->GetMethodID(env, c, name, sig);
    (*env)->DeleteLocalRef(env, c);
    return id;
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    (void)reserved;
    if ((*vm)->GetEnv(vm, (void **)&env, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
    jclass b = (*env)->FindClass(env, "standin/jni/NativeBridge");
    if (!b) {
        (*env)->ExceptionDescribe(env);
        return JNI_ERR;
    }
    bridge = (*env)->NewGlobalRef(env, b);
    mCall = (*env)->GetStaticMethodID(env, b, "call",
        "(Ljava/lang/String;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;");
    if (!mCall) {
        (*env)->ExceptionDescribe(env);
        return JNI_ERR;
    }
    cObject = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "java/lang/Object"));
    cNumber = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "java/lang/Number"));
    cBoolean = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "java/lang/Boolean"));
    cCharacter = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "java/lang/Character"));
    mLong = (*env)->GetMethodID(env, cNumber, "longValue", "()J");
    mDouble = (*env)->GetMethodID(env, cNumber, "doubleValue", "()D");
    mBool = (*env)->GetMethodID(env, cBoolean, "booleanValue", "()Z");
    mChar = (*env)->GetMethodID(env, cCharacter, "charValue", "()C");
    for (int i = 0; i < 8; i++) {
        box[i].c = (*env)->NewGlobalRef(env, (*env)->FindClass(env, box[i].cls));
        box[i].m = (*env)->GetStaticMethodID(env, box[i].c, "valueOf", box[i].sig);
    }
    jclass cClass = (*env)->FindClass(env, "java/lang/Class");
    jmethodID forName = (*env)->GetStaticMethodID(env, cClass, "forName",
        "(Ljava/lang/String;ZLjava/lang/ClassLoader;)Ljava/lang/Class;");
    jmethodID getLoader = (*env)->GetMethodID(env, cClass, "getClassLoader", "()Ljava/lang/ClassLoader;");
    jmethodID getName = (*env)->GetMethodID(env, cClass, "getName", "()Ljava/lang/String;");
    jmethodID declared = (*env)->GetMethodID(env, cClass, "getDeclaredMethods", "()[Ljava/lang/reflect/Method;");
    jmethodID mName = method(env, "java/lang/reflect/Method", "getName", "()Ljava/lang/String;");
    jmethodID mMods = method(env, "java/lang/reflect/Method", "getModifiers", "()I");
    jmethodID mParams = method(env, "java/lang/reflect/Method", "getParameterTypes", "()[Ljava/lang/Class;");
    jmethodID mRet = method(env, "java/lang/reflect/Method", "getReturnType", "()Ljava/lang/Class;");
    jobject loader = call(env, b, getLoader);

    for (size_t k = 0; k < sizeof CLASSES / sizeof *CLASSES; k++) {
        /* Class.forName without initialising: FindClass would run <clinit>, whose
         * swig_module_init is not registered yet. */
        jobject c = (*env)->CallStaticObjectMethod(env, cClass, forName,
            (*env)->NewStringUTF(env, CLASSES[k]), JNI_FALSE, loader);
        if (!c || (*env)->ExceptionCheck(env)) {
            (*env)->ExceptionClear(env);
            fprintf(stderr, "bridge: %s not found, skipped\n", CLASSES[k]);
            continue;
        }
        jobjectArray ms = call(env, c, declared);
        if (!ms) continue;
        jstring owner = (*env)->NewGlobalRef(env, (*env)->NewStringUTF(env, strrchr(CLASSES[k], '.') + 1));
        int total = (*env)->GetArrayLength(env, ms), count = 0;
        JNINativeMethod *nm = calloc(total ? total : 1, sizeof *nm);
        for (int i = 0; i < total; i++) {
            (*env)->PushLocalFrame(env, 32);
            jobject mt = (*env)->GetObjectArrayElement(env, ms, i);
            int mods = (*env)->CallIntMethod(env, mt, mMods);
            jobjectArray ps = (*env)->ExceptionCheck(env) || !(mods & 0x100) ? NULL : call(env, mt, mParams);
            jobject rc = ps ? call(env, mt, mRet) : NULL;
            jstring jn = rc ? call(env, mt, mName) : NULL;
            if (!jn) { /* not native (Modifier.NATIVE), or failed */
                (*env)->ExceptionClear(env);
                (*env)->PopLocalFrame(env, NULL);
                continue;
            }
            meth *m = calloc(1, sizeof *m);
            char sig[4096] = "(";
            m->n = (*env)->GetArrayLength(env, ps);
            m->at = calloc(m->n + 1, 1);
            m->ft = malloc((m->n + 2) * sizeof *m->ft);
            m->ft[0] = m->ft[1] = &ffi_type_pointer;
            for (int j = 0; j < m->n; j++) {
                m->at[j] = desc(env, (*env)->GetObjectArrayElement(env, ps, j), getName, sig, sizeof sig - 1);
                m->ft[j + 2] = ffit(m->at[j]);
            }
            strcat(sig, ")");
            m->rt = desc(env, rc, getName, sig, sizeof sig);
            if (m->rt == 'L') m->rclass = (*env)->NewGlobalRef(env, rc);
            m->owner = owner;
            m->name = (*env)->NewGlobalRef(env, jn);
            void *code;
            ffi_closure *cl = ffi_closure_alloc(sizeof(ffi_closure), &code);
            if (strchr(m->at, '?') || m->rt == '?' || !cl ||
                ffi_prep_cif(&m->cif, FFI_DEFAULT_ABI, m->n + 2, ffit(m->rt), m->ft) != FFI_OK ||
                ffi_prep_closure_loc(cl, &m->cif, handler, m, code) != FFI_OK) {
                fprintf(stderr, "bridge: no closure for %s%s\n", CLASSES[k], sig);
                (*env)->PopLocalFrame(env, NULL);
                continue;
            }
            const char *s = (*env)->GetStringUTFChars(env, jn, NULL);
            nm[count].name = strdup(s);
            (*env)->ReleaseStringUTFChars(env, jn, s);
            nm[count].signature = strdup(sig);
            nm[count++].fnPtr = code;
            (*env)->PopLocalFrame(env, NULL);
        }
        if ((*env)->RegisterNatives(env, c, nm, count) != 0) (*env)->ExceptionDescribe(env);
        for (int i = 0; i < count; i++) {
            free(nm[i].name);
            free(nm[i].signature);
        }
        free(nm);
        (*env)->DeleteLocalRef(env, ms);
        (*env)->DeleteLocalRef(env, c);
    }
    return JNI_VERSION_1_6;
}
