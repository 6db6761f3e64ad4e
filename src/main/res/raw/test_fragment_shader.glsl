precision mediump float;

uniform float uOpacity;
uniform sampler2D uTexture;
uniform vec2 uResolution;

varying vec2 vTextureCoord;

// Test pass: shows the texture unchanged with a red grid every 100 screen pixels, to check the
// texture coordinates and the resolution uniform.
void main() {
	vec4 src = texture2D(uTexture, vTextureCoord);
	vec2 p = mod(vTextureCoord * uResolution, 100.0);
	float line = 1.0 - step(2.0, min(p.x, p.y));
	vec3 color = mix(src.rgb, vec3(1.0, 0.0, 0.0), line);
	gl_FragColor = vec4(mix(src.rgb, color, uOpacity), src.a);
}
